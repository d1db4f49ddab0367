/*
 * Video message bean. Processing parses the data JSON into a temporary VideoMessageBean and copies
 * url, duration, size and name onto this one. The preview is a video label followed by the name.
 */
package net.milazo.android.im.bean

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class VideoMessageBean : UIMessageBean() {
    @SerializedName("VideoUrl")
    var url: String? = null
    @SerializedName("VideoName")
    var name: String = ""
    // getter renamed so it does not clash with UIMessageBean.getSecond(): Long
    @SerializedName("VideoSecond")
    @get:JvmName("getSeconds")
    var second: Int = 0
    @SerializedName("VideoSize")
    var size: Int = 0

    /**
     * name defaults to empty, so until a name is decoded the preview is just the label.
     */
    override fun onGetDisplayString(): String {
        return "[视频]" + name
    }

    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, VideoMessageBean::class.java)?.also {
            this.url = it.url
            this.second = it.second
            this.size = it.size
            this.name = it.name
        }
    }
}
