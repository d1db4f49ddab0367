/*
 * Wraps an ImAudioMsg payload with the shared fields from ImBasePackMsg.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg

class ImAudioPackMsg : ImBasePackMsg() {
    var data: ImAudioMsg? = null
}
