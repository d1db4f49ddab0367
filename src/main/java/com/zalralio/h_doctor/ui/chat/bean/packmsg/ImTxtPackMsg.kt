/*
 * Text message whose payload is a plain nullable string over the base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

class ImTxtPackMsg : ImBasePackMsg() {
    var data: String? = null
}
