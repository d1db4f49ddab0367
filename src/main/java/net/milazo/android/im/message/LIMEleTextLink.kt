/*
 * Carries a titled text element with an optional link URL and type.
 */
package net.milazo.android.im.message

import java.io.Serializable

/**
 * LinkUrl and Type default to empty strings.
 */
data class LIMEleTextLink @JvmOverloads constructor(
    var Title: String,
    var Content: String,
    var LinkUrl: String = "",
    var Type: String = "",
) : Serializable {
    override fun toString(): String {
        return "LIMEleTextLink(Title=$Title, Content=$Content, LinkUrl=$LinkUrl, Type=$Type)"
    }
}
