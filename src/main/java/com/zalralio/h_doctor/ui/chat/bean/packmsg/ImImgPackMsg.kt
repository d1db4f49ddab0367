/*
 * Wraps an ImImgMsg image payload with the shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg

class ImImgPackMsg : ImBasePackMsg() {
    var data: ImImgMsg? = null
}
