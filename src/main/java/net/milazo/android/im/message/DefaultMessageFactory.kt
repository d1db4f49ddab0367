/*
 * Builds LIMMessage objects for each chat kind and stamps each one with a LIMChatType code. Each
 * overload that takes separate fields wraps them in the matching element object and passes it to
 * the element overload. That overload serializes the element to JSON with the shared Gson
 * instance, stores it in messageContent and sets messageType. Text and status messages skip JSON
 * and store a plain string. The constructor is private, so the only instance comes from the
 * companion's instance property, backed by a holder object.
 */
package net.milazo.android.im.message

import com.zalralio.h_doctor.util.GsonUtils
import net.milazo.android.im.type.LIMChatType

/**
 * Default function creator for LIM message.
 */
class DefaultMessageFactory private constructor() : LIMMessageFactory() {

    /**
     * The text is stored as is, not JSON-encoded, so readers must check messageType before parsing
     * messageContent.
     */
    override fun createTextMessage(text: String): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = text
        msg.messageType = LIMChatType.Txt.type
        return msg
    }

    /**
     * The fields go through the element overload so that both entry points produce the same JSON
     * for the same values.
     */
    override fun createImageMessage(width: Int, height: Int, imageUrl: String): LIMMessage {
        val image = LIMEleImage(width, height, imageUrl)
        return createImageMessage(image)
    }

    override fun createVideoMessage(url: String, name: String, size: Int, second: Int): LIMMessage {
        val video = LIMEleVideo(url, name, size, second)
        return createVideoMessage(video)
    }

    override fun createSoundMessage(url: String, second: Int, size: Int, md5: String): LIMMessage {
        val sound = LIMEleSound(url, second, size, md5)
        return createSoundMessage(sound)
    }

    override fun createTextImageMessage(title: String, content: String, imageUrl: String, linkUrl: String): LIMMessage {
        val textImage = LIMEleTextImage(title, content, imageUrl, linkUrl)
        return createTextImageMessage(textImage)
    }

    override fun createTextLinkMessage(title: String, content: String, linkUrl: String, type: String): LIMMessage {
        val link = LIMEleTextLink(title, content, linkUrl, type)
        return createTextLinkMessage(link)
    }

    override fun createFileMessage(url: String, name: String, size: Int): LIMMessage {
        val file = LIMEleFile(url, name, size)
        return createFileMessage(file)
    }

    /**
     * The content is an empty string rather than null, so messageType alone marks this as a status
     * message.
     */
    override fun createStatusMessage(): LIMMessage {
        val status = LIMMessage()
        status.messageContent = ""
        status.messageType = LIMChatType.Status.type
        return status
    }

    override fun createSoundMessage(sound: LIMEleSound): LIMMessage {
        val msg = LIMMessage()
        // By default Gson uses the element's field names as JSON keys, so renaming a field in
        // LIMEleSound changes what is stored in messageContent.
        msg.messageContent = GsonUtils.getSingletonGson().toJson(sound)
        msg.messageType = LIMChatType.Sound.type
        return msg
    }

    override fun createFileMessage(file: LIMEleFile): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = GsonUtils.getSingletonGson().toJson(file)
        msg.messageType = LIMChatType.File.type
        return msg
    }

    override fun createTextLinkMessage(txtLink: LIMEleTextLink): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = GsonUtils.getSingletonGson().toJson(txtLink)
        msg.messageType = LIMChatType.TxtLink.type
        return msg
    }

    override fun createTextImageMessage(txtImage: LIMEleTextImage): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = GsonUtils.getSingletonGson().toJson(txtImage)
        msg.messageType = LIMChatType.TxtImg.type
        return msg
    }

    override fun createVideoMessage(video: LIMEleVideo): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = GsonUtils.getSingletonGson().toJson(video)
        msg.messageType = LIMChatType.Video.type
        return msg
    }

    override fun createImageMessage(image: LIMEleImage): LIMMessage {
        val msg = LIMMessage()
        msg.messageContent = GsonUtils.getSingletonGson().toJson(image)
        msg.messageType = LIMChatType.Img.type
        return msg
    }

    companion object {
        /**
         * The singleton instance.
         */
        val instance: DefaultMessageFactory
            get() = InstanceHolder.inner
    }

    /**
     * JVM class initialization builds inner the first time instance is read, and does so only
     * once, so no explicit locking is needed.
     */
    private object InstanceHolder {
        val inner = DefaultMessageFactory()
    }

}
