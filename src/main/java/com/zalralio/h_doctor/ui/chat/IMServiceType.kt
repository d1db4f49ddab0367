package com.zalralio.h_doctor.ui.chat

/**
 * Codes are sparse, not ordinal, so map values by type and never by ordinal.
 */
enum class IMServiceType (val type : Int) {
    TxtService(0), //图文聊天
    VideoService(2),  //1V1 视频
    MultiVideoService(13),  //1V1 多视频
    FastService(15), //快速咨询
    DMP(1001), //慢病管理
    WelfareMan(1002), //福利人群
}
