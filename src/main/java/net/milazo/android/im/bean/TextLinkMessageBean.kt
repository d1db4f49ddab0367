/*
 * Text-link message bean. Processing copies title, content, link url and type from the data JSON
 * into this instance. The preview picks the first non-empty of title and content, and falls back
 * to the link.
 */
package net.milazo.android.im.bean

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class TextLinkMessageBean : UIMessageBean() {
    @SerializedName("Title")
    var title: String? = null
    @SerializedName("Content")
    var content: String? = null
    @SerializedName("LinkUrl")
    var linkUrl: String = ""
    @SerializedName("Type")
    var type: String = ""

    /**
     * Null and empty values are both skipped. For example, title "" and content "Hi" give "Hi",
     * and both empty give linkUrl. toString only runs after isEmpty has ruled out null, so it
     * never produces the text "null".
     */
    override fun onGetDisplayString(): String {
        return if (!TextUtils.isEmpty(title)) {
            title.toString()
        } else if (!TextUtils.isEmpty(content)) {
            content.toString()
        } else {
            linkUrl
        }
    }

    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, TextLinkMessageBean::class.java) ?.also {
            this.title = it.title
            this.content = it.content
            this.linkUrl = it.linkUrl
            this.type = it.type
        }
    }
}
