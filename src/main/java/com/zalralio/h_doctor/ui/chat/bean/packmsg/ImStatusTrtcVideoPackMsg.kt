/*
 * Wraps the video status code, text and receiving user with the shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcVideoMsg

/*
* 视频开始通话时的包装类
* */
class ImStatusTrtcVideoPackMsg : ImBasePackMsg() {
    var data: ImStatusTrtcVideoMsg? = null
}
