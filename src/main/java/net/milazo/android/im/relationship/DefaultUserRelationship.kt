package net.milazo.android.im.relationship

import net.milazo.android.im.user.LIMUser

/**
 * The default [UserRelationship] implementation class based on singleton pattern.
 *
 * @see [LIMUser].
 */
class DefaultUserRelationship private constructor() : UserRelationship() {

    /**
     * Every property reads and writes the one shared LIMUser, so a change here is visible through
     * user and the other way round. userId maps to imAccount.
     */
    override var userId: String
        get() = user.imAccount
        set(id) {user.imAccount = id}

    override var userName: String
        get() = user.userName
        set(name) { user.userName = name }

    override var userPortrait: String
        get() = user.userPortrait
        set(url) { user.userPortrait = url }

    override var userExt: String
        get() = user.userExtension
        set(ext) { user.userExtension = ext }

    override val user: LIMUser
        get() = InstanceHolder.user

    /**
     * Sets full user information at once.
     *
     * @param userId
     * The user id.
     * @param userName
     * The user name.
     * @param userPortrait
     * The user profile thumbnail.
     */
    override fun setUserFullInfo(userId: String, userName: String?, userPortrait: String?) {
        // A null name or portrait becomes the empty string. userExt is left unchanged.
        user.imAccount = userId
        user.userName = userName ?: ""
        user.userPortrait = userPortrait ?: ""
    }

    companion object {
        /**
         * The default global singleton instance.
         */
        val instance: DefaultUserRelationship
            get() = InstanceHolder.inner
    }

    /**
     * Both values are created together on the first access to either one. Every instance uses this
     * single LIMUser.
     */
    private object InstanceHolder {
        val user = LIMUser()
        val inner = DefaultUserRelationship()
    }

}
