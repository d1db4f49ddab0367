/*
 * Models an outgoing chat message whose extension payload and metadata both become Gson JSON
 * strings. Call setExtMessage before reading messageProps, because messageProps reads the
 * identification type that setExtMessage sets.
 */
package net.milazo.android.im.message

import java.io.Serializable

import net.milazo.android.im.relationship.UserRelationship
import net.milazo.android.im.type.LIMChatFrom
import net.milazo.android.im.type.LIMChatIdentificationType
import net.milazo.android.im.type.LIMChatType
import com.zalralio.h_doctor.util.GsonUtils

data class LIMMessage @JvmOverloads constructor(
    var chatFrom: LIMChatFrom = LIMChatFrom.Doctor,
) : Serializable {
    var messageType: String = LIMChatType.Unknown.type
    var messageContent: String? = null
    var messageExtType: LIMChatIdentificationType = LIMChatIdentificationType.Empty
    var messageExtContent: String? = null

    fun <T> setExtMessage(extType: LIMChatIdentificationType, ext: T) {
        messageExtType = extType
        messageExtContent = GsonUtils.getSingletonGson().toJson(ext)
    }

    /**
     * Recomputed on every read, so it captures the user held by UserRelationship at that moment.
     */
    val messageProps: String
        get() {
            val props = LIMMessageProps()
            props.messageType = messageType
            props.messageFrom = chatFrom.type
            props.messageIdentification = messageExtType.type
            props.user = UserRelationship.instance.user
            return GsonUtils.getSingletonGson().toJson(props)
        }

    /**
     * Prints only chatFrom; the body properties sit outside the primary constructor, so the
     * generated equals and hashCode ignore them too.
     */
    override fun toString(): String {
        return "LIMMessage(chatFrom=$chatFrom)"
    }
}
