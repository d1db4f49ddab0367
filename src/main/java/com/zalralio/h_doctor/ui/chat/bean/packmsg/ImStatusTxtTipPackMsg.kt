/*
 * Wraps a status tip code and text with the shared base fields.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.ImStatusTxtTipMsg

/*
* 状态提示的文本消息
* */
class ImStatusTxtTipPackMsg : ImBasePackMsg() {
    var data: ImStatusTxtTipMsg? = null
}
