/*
 * Voice element; @JvmOverloads lets Java callers omit the MD5, which defaults to empty.
 */
package net.milazo.android.im.message

import java.io.Serializable

public data class LIMEleSound @JvmOverloads constructor(
    var SoundUrl: String ,            ///< 语音URL
    var SoundSecond: Int ,            ///< 语音时长
    var SoundSize: Int ,               ///< 语音文件大小
    var SoundFileMd5: String = "" ,     ///< 文件md5
): Serializable
