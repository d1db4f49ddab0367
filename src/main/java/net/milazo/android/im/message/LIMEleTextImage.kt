/*
 * Carries a titled text element with optional image and link URLs.
 */
package net.milazo.android.im.message

import java.io.Serializable

data class LIMEleTextImage @JvmOverloads constructor(
    var Title: String,
    var Content: String,
    var ImgUrl: String = "",
    var LinkUrl: String = "",
) : Serializable {
    override fun toString(): String {
        return "LIMEleTextImage(Title=$Title, Content=$Content, ImgUrl=$ImgUrl, LinkUrl=$LinkUrl)"
    }
}
