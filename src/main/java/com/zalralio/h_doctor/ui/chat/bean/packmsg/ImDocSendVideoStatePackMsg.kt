/*
 * Carries DocSendVideoStateMsgContent with QueryMsgExtra on top of the shared base fields from
 * ImBasePackMsg.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.DocSendVideoStateMsgContent
import com.zalralio.h_doctor.ui.chat.bean.QueryMsgExtra

class ImDocSendVideoStatePackMsg : ImBasePackMsg() {
    var content: DocSendVideoStateMsgContent? = null
    var extra: QueryMsgExtra? = null
}
