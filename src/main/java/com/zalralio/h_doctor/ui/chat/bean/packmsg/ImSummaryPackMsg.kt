/*
 * Holds medical advice as AdviceMsgContent, with QueryMsgExtra on top of the base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.AdviceMsgContent
import com.zalralio.h_doctor.ui.chat.bean.QueryMsgExtra

/*
* 医嘱信息
* */
class ImSummaryPackMsg : ImBasePackMsg() {
    var content: AdviceMsgContent? = null
    var extra: QueryMsgExtra? = null

}
