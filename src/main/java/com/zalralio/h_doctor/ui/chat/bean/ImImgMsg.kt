/*
 * Image message received in chat; Gson binds each field to its capitalized JSON key.
 */
package com.zalralio.h_doctor.ui.chat.bean

import com.google.gson.annotations.SerializedName

/*
* 聊天室网络收到的图片数据类
* */
class ImImgMsg : java.io.Serializable {
    /**
     * Defaults to empty rather than null when the key is absent.
     */
    @SerializedName("ImgUrl")
    var imgUrl: String = ""
    @SerializedName("Width")
    var width: Int? = 0
    @SerializedName("Height")
    var height: Int? = 0
    @SerializedName("Size")
    var size: Int? = 0
    @SerializedName("Format")
    var format: Int? = 0
    @SerializedName("Type")
    var type: Int? = 0
}
