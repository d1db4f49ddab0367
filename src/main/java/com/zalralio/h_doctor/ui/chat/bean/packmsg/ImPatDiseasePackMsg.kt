/*
 * Holds PatientDesMsgContent content and QueryMsgExtra on top of the shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.PatientDesMsgContent
import com.zalralio.h_doctor.ui.chat.bean.QueryMsgExtra

class ImPatDiseasePackMsg : ImBasePackMsg() {
    var content: PatientDesMsgContent? = null
    var extra: QueryMsgExtra? = null
}
