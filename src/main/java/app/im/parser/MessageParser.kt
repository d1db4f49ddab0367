/*
 * Turns a raw message into a typed UIMessageBean. The raw message is a props JSON string, data and
 * extension strings, and metadata. The props are decoded with the shared Gson instance. The
 * message type picks the bean subclass, and for status messages the identification picks it. The
 * inputs are then copied onto the bean, and its onProcessMessage runs so that the subclass can
 * decode its own payload from data. The result is null when there is nothing to parse or no
 * subclass matches.
 */
package app.im.parser

import net.milazo.android.im.bean.FileMessageBean
import net.milazo.android.im.bean.ImageMessageBean
import net.milazo.android.im.bean.SoundMessageBean
import net.milazo.android.im.bean.TextImageMessageBean
import net.milazo.android.im.bean.TextLinkMessageBean
import net.milazo.android.im.bean.TextMessageBean
import net.milazo.android.im.bean.UIMessageBean
import net.milazo.android.im.bean.VideoMessageBean
import net.milazo.android.im.bean.status.OnlyNotificationMessageBean
import net.milazo.android.im.bean.status.WelfareMessageBean
import net.milazo.android.im.message.LIMMessageProps
import net.milazo.android.im.type.LIMChatIdentificationType
import net.milazo.android.im.type.LIMChatType

import com.zalralio.h_doctor.util.GsonUtils

object MessageParser {

    fun parseMessage(
        timestamp: Long,
        id: String,
        msgId: String,
        isGroup: Boolean,
        isSelf: Boolean,
        props: String,
        data: String?,
        extension: String?
    ): UIMessageBean? {
        // Parsing stops only when both data and extension are null, before props is decoded.
        // Either one alone is enough to go on.
        if (data == null && extension == null) {
            return null
        }

        var message: UIMessageBean? = null

        // The decoded props choose the subclass below and are later stored on the bean as they
        // are.
        val messageProps = GsonUtils.getSingletonGson().fromJson(props, LIMMessageProps::class.java)
        // A type that matches no branch leaves message null, so the function returns null.
        when (messageProps.messageType) {
            LIMChatType.Txt.type -> {
                message = TextMessageBean()
            }
            LIMChatType.Img.type -> {
                message = ImageMessageBean()
            }
            LIMChatType.TxtImg.type -> {
                message = TextImageMessageBean()
            }
            LIMChatType.TxtLink.type -> {
                message = TextLinkMessageBean()
            }
            LIMChatType.File.type -> {
                message = FileMessageBean()
            }
            LIMChatType.Sound.type -> {
                message = SoundMessageBean()
            }
            LIMChatType.Video.type -> {
                message = VideoMessageBean()
            }
            // Status messages are split further by identification. Any other identification leaves
            // message null.
            LIMChatType.Status.type -> {
                when (messageProps.messageIdentification) {
                    LIMChatIdentificationType.ProvideWelfareMsg.type -> {
                        message = WelfareMessageBean()
                    }
                    LIMChatIdentificationType.OnlyNotification.type -> {
                        message = OnlyNotificationMessageBean()
                    }
                }
            }
        }
        // Every field is assigned before onProcessMessage runs, because each subclass decodes its
        // payload from the data field set here. When message is null, the safe call skips the
        // whole block.
        message?.apply {
            this.data = data
            this.extension = extension

            this.timestamp = timestamp
            this.id = id
            this.msgID = msgId

            this.isGroup = isGroup
            this.isSelf = isSelf

            this.props = messageProps
        }?.onProcessMessage()

        return message
    }
}
