package net.milazo.android.im.message

import java.io.Serializable

/**
 * 文件消息体
 */
public data class LIMEleFile @JvmOverloads constructor(
    var FileUrl: String,
    var FileName: String,
    var FileSize: Int? = 0
): Serializable
