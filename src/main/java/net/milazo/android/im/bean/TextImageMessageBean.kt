/*
 * Text-and-image card bean. Processing decodes title, content, link and image url from the data
 * JSON. The preview prefers title, then content.
 */
package net.milazo.android.im.bean

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class TextImageMessageBean : UIMessageBean() {
    @SerializedName("Title")
    var title: String? = null
    @SerializedName("Content")
    var content: String? = null
    @SerializedName("LinkUrl")
    var linkUrl: String? = ""
    @SerializedName("ImgUrl")
    var imageUrl: String? = ""

    /**
     * Uses title first, then content, then an empty string when both are null.
     */
    override fun onGetDisplayString(): String {
        return title ?: (content ?: "")
    }

    /**
     * The preview uses title whenever it is non-null, even when it is empty. TextLinkMessageBean,
     * by contrast, skips empty values.
     */
    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, TextImageMessageBean::class.java) ?.also {
            this.title = it.title
            this.content = it.content
            this.linkUrl = it.linkUrl
            this.imageUrl = it.imageUrl
        }
    }
}
