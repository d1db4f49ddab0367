/*
 * Wraps ImStatusTrtcRemarkMsg user details with the shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcRemarkMsg

class ImStatusTrtcRemarkPackMsg : ImBasePackMsg() {
    var data: ImStatusTrtcRemarkMsg? = null
}
