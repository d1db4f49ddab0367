package net.milazo.android.im.type

/**
 * Every type string carries the "LYH:" prefix, including Unknown.
 */
enum class LIMChatType(val type: String) {
    /** 文字消息 */
    Txt("LYH:Txt"),

    /** 图片消息 */
    Img("LYH:Img"),

    /**图文消息*/
    TxtImg("LYH:TxtImg"),

    /**图文链接*/
    TxtLink("LYH:TxtLink"),

    /** 声音消息 */
    Sound("LYH:Sound"),

    /** 文件消息 */
    File("LYH:File"),

    /** 视频消息 */
    Video("LYH:Video"),

    /** 订单状态消息 */
    Status("LYH:Status"),

    /** 未知 */
    Unknown("LYH:Unknown"),

}
