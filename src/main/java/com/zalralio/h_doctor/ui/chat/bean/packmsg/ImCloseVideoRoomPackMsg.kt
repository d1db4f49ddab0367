/*
 * Close-video-room message, pairing CloseVideoRoomMsgContent with QueryMsgExtra on top of the
 * shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.CloseVideoRoomMsgContent
import com.zalralio.h_doctor.ui.chat.bean.QueryMsgExtra

class ImCloseVideoRoomPackMsg : ImBasePackMsg() {
    var content: CloseVideoRoomMsgContent? = null
    var extra: QueryMsgExtra? = null

}
