/*
 * Image message bean. Processing decodes the data JSON into a temporary ImageMessageBean through
 * the annotated keys and copies its size, dimensions, url, format and type onto this instance. The
 * list preview is a fixed image notice.
 */
package net.milazo.android.im.bean

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class ImageMessageBean : UIMessageBean() {
    @SerializedName("Width")
    var width: Int = 0
    @SerializedName("Height")
    var height: Int = 0
    @SerializedName("ImgUrl")
    var url: String = ""
    @SerializedName("Format")
    var format: Int = 0
    @SerializedName("Type")
    var type: Int = 0
    @SerializedName("Size")
    var size: Int = 0

    override fun onGetDisplayString(): String {
        return "您收到一张图片"
    }

    /**
     * If fromJson yields null, the also block is skipped and every field keeps its default.
     */
    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, ImageMessageBean::class.java)?.also {
            this.width = it.width
            this.height = it.height
            this.url = it.url
            this.format = it.format
            this.type = it.type
            this.size = it.size
        }
    }
}
