package com.zalralio.h_doctor.ui.chat.bean

/*
* 网络收音的数据模型
* */
class ImAudioMsg : java.io.Serializable {
    var SoundUrl: String? = null
    var SoundFileMd5: String? = null
    var SoundSecond: Long? = 0;//语音时长
    /**
     * Copies SoundSecond's starting value, so it starts at 0 and never follows later changes to
     * SoundSecond.
     */
    var SoundSize: Long? = SoundSecond;//文件大小
    var SoundPath: String? = null;//本地语音文件路径，非SDK字段
}
