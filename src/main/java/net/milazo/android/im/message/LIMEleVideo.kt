/*
 * Describes a video element by URL and name, plus optional nullable VideoSize and VideoSecond
 * integers.
 */
package net.milazo.android.im.message

import java.io.Serializable

/**
 * Both integers default to 0, but callers may still pass null, which toString prints as "null".
 */
data class LIMEleVideo @JvmOverloads constructor(
    var VideoUrl: String,
    var VideoName: String,
    var VideoSize: Int? = 0,
    var VideoSecond: Int? = 0,
) : Serializable {
    override fun toString(): String {
        return "LIMEleVideo(VideoUrl=$VideoUrl, VideoName=$VideoName, VideoSize=$VideoSize, VideoSecond=$VideoSecond)"
    }

}
