package com.zalralio.h_doctor.ui.chat.bean

/*
* 聊天室网络收到的图片数据类
* */
class ImImgMsg : java.io.Serializable {
    /**
     * Never null and defaults to empty, unlike the other fields here.
     */
    var ImgUrl: String = ""
    var Width: Int? = 0
    var Height: Int? = 0
    var Size: Int? = 0
    var Format: Int? = 0
    var Type: Int? = 0
}
