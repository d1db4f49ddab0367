package com.zalralio.h_doctor.ui.chat.vm

import com.zalralio.h_doctor.bean.ChatPatientMediaBean
import net.milazo.app.R

/**
 * Buttons of the query chat's bottom media panel. The codes are the ones the fragments' onMediaBtClick
 * switches on (1 album, 2 camera, 3 video call, 4 recipe, 5 summary, 6 case); type gives a new bean
 * each time, because the pages rewrite a button's title in their own list.
 */
enum class QueryMediaBt(private val code: Int, private val title: String, private val drawable: Int) {
    Albumn(1, "相册", R.drawable.ic_choice_picture),
    TakePhoto(2, "拍摄", R.drawable.iv_shootpic),
    Video(3, "视频通话", R.drawable.iv_shootvideo),
    Recipe(4, "开处方", R.drawable.iv_chat_recipe),
    Summary(5, "上传小结", R.drawable.iv_chat_summary),
    PatCase(6, "写病历", R.drawable.ic_key_case);

    val type: ChatPatientMediaBean
        get() = ChatPatientMediaBean().also {
            it.type = code
            it.title = title
            it.drawable = drawable
        }
}
