/*
 * Pairs PatCase content with its own PatCaseMsgExtra, unlike siblings that use QueryMsgExtra.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.PatCaseMsgContent
import com.zalralio.h_doctor.ui.chat.bean.PatCaseMsgExtra

class ImPatCasePackMsg : ImBasePackMsg() {
    var content: PatCaseMsgContent? = null
    var extra: PatCaseMsgExtra? = null

}
