package net.milazo.android.im.message

/**
 * A creator for LIM messages.
 */
abstract class LIMMessageFactory {
    /**
     * Creates a text type message.
     *
     * @param text
     * Text message body.
     * @return Text type message.
     */
    abstract fun createTextMessage(text: String = ""): LIMMessage

    /**
     * Creates an image typed message.
     *
     * @param width
     * Image width.
     * @param height
     * Image height.
     * @param imageUrl
     * Image url.
     * @return Image typed message.
     */
    abstract fun createImageMessage(width: Int = 0, height: Int = 0, imageUrl: String = ""): LIMMessage

    /**
     * Creates a video typed message.
     *
     * @param url
     * Video file url.
     * @param name
     * Video file name.
     * @param size
     * Video file size.
     * @param second
     * Video play duration.
     * @return Video typed message.
     */
    abstract fun createVideoMessage(url: String = "", name: String = "", size: Int = 0, second: Int = 0): LIMMessage

    /**
     * Creates a sound typed message.
     *
     * @param url
     * Sound file url.
     * @param second
     * Sound play duration.
     * @param size
     * Sound file size.
     * @param md5
     * MD5 of the sound file.
     * @return Sound typed message.
     */
    abstract fun createSoundMessage(url: String = "", second: Int = 0, size: Int = 0, md5: String = ""): LIMMessage

    /**
     * Creates a text image typed message.
     *
     * @param title
     * Title.
     * @param content
     * Content.
     * @param imageUrl
     * Image url.
     * @param linkUrl
     * Link url.
     * @return Text image typed message.
     */
    abstract fun createTextImageMessage(title: String = "", content: String = "", imageUrl: String = "",
                                        linkUrl: String = ""): LIMMessage

    /**
     * Creates a text link / hyperlink typed message.
     *
     * @param title
     * Title.
     * @param content
     * Content.
     * @param linkUrl
     * Link url.
     * @param type
     * Link type.
     * @return Text link typed message.
     */
    abstract fun createTextLinkMessage(title: String = "", content: String = "", linkUrl: String = "",
                                       type: String = ""): LIMMessage

    /**
     * Creates a file typed message.
     *
     * @param url
     * File url.
     * @param name
     * File name.
     * @param size
     * File size.
     * @return File typed message.
     */
    abstract fun createFileMessage(url: String = "", name: String = "", size: Int = 0): LIMMessage

    /**
     * Creates a status typed message.
     *
     * @return Status typed message.
     */
    abstract fun createStatusMessage(): LIMMessage

    /**
     * Creates a sound typed message.
     *
     * @param sound
     * [LIMEleSound] body.
     * @return Sound typed message.
     */
    abstract fun createSoundMessage(sound: LIMEleSound): LIMMessage

    /**
     * Creates a file typed message.
     *
     * @param file
     * [LIMEleFile] body.
     * @return File typed message.
     */
    abstract fun createFileMessage(file: LIMEleFile): LIMMessage

    /**
     * Creates a text link / hyperlink typed message.
     *
     * @param txtLink
     * [LIMEleTextLink] body.
     * @return Text link typed message.
     */
    abstract fun createTextLinkMessage(txtLink: LIMEleTextLink): LIMMessage

    /**
     * Creates a text image typed message.
     *
     * @param txtImage
     * [LIMEleTextImage] body.
     * @return Text image typed message.
     */
    abstract fun createTextImageMessage(txtImage: LIMEleTextImage): LIMMessage

    /**
     * Creates a video typed message.
     *
     * @param video
     * [LIMEleVideo] body.
     * @return Video typed message.
     */
    abstract fun createVideoMessage(video: LIMEleVideo): LIMMessage

    /**
     * Creates a image typed message.
     *
     * @param image
     * [LIMEleImage] body.
     * @return Image typed message.
     */
    abstract fun createImageMessage(image: LIMEleImage): LIMMessage

    /**
     * Callers get the factory through the abstract type, so they depend only on the methods above.
     * Default argument values declared in this class also apply to calls made on
     * DefaultMessageFactory, because overrides cannot redeclare them. For example,
     * createTextMessage() gives an empty text.
     */
    companion object {
        /**
         * Resolved once, when this class is first initialised, so instance always returns the same
         * DefaultMessageFactory. Reading it makes DefaultMessageFactory and its holder initialise
         * while this class is still initialising. Code run from the DefaultMessageFactory
         * constructor that read instance at that point would get null.
         */
        private val defaultInstance = DefaultMessageFactory.instance

        /**
         * Singleton instance.
         *
         * @return Message factory instance.
         */
        val instance: LIMMessageFactory
            get() = defaultInstance
    }
}
