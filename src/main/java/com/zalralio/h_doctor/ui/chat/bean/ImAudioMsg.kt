package com.zalralio.h_doctor.ui.chat.bean

import com.google.gson.annotations.SerializedName

/*
* 网络收音的数据模型
* */
class ImAudioMsg : java.io.Serializable {
    @SerializedName("SoundUrl")
    var soundUrl: String? = null
    @SerializedName("SoundFileMd5")
    var soundFileMd5: String? = null
    @SerializedName("SoundSecond")
    var soundSecond: Long? = 0;//语音时长
    /**
     * Copies soundSecond's starting value, so it starts at 0 and never follows later changes to
     * soundSecond.
     */
    @SerializedName("SoundSize")
    var soundSize: Long? = soundSecond;//文件大小
    @SerializedName("SoundPath")
    var soundPath: String? = null;//本地语音文件路径，非SDK字段
}
