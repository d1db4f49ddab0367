package net.milazo.android.im.relationship

import net.milazo.android.im.user.LIMUser

/**
 * Holds the information of a single LIM user.
 */
abstract class UserRelationship {

    /**
     * Id of the LIM user instance.
     */
    abstract var userId: String

    /**
     * Name of the LIM user instance.
     */
    abstract var userName: String

    /**
     * Portrait url of the LIM user instance.
     */
    abstract var userPortrait: String

    /**
     * User extension of the LIM user instance.
     */
    abstract var userExt: String

    /**
     * Get the related LIM user instance.
     *
     * @return The related LIM user.
     */
    abstract val user: LIMUser

    /**
     * Sets all properties.
     *
     * @param userId
     * Id of the user.
     * @param userName
     * Name of the user.
     * @param userPortrait
     * Portrait url of the user.
     */
    abstract fun setUserFullInfo(userId: String, userName: String?, userPortrait: String?)

    /**
     * Bound once, at class initialisation. Every call returns the same DefaultUserRelationship and
     * therefore the same LIMUser.
     */
    companion object {
        private val defaultInstance = DefaultUserRelationship.instance

        /**
         * Gets the default global singleton instance.
         *
         * @return The singleton instance.
         */
        val instance: UserRelationship
            get() = defaultInstance
    }
}
