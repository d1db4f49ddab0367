/*
 * Pairs PatChatState content with QueryMsgExtra on top of the shared base message fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.PatChatStateMsgContent
import com.zalralio.h_doctor.ui.chat.bean.QueryMsgExtra

class ImPatChatStatePackMsg : ImBasePackMsg() {
    var content: PatChatStateMsgContent? = null
    var extra: QueryMsgExtra? = null
}
