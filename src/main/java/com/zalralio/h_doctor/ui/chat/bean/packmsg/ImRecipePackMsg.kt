/*
 * Holds recipe content with its own RecipeMsgExtra rather than QueryMsgExtra.
 */
package com.zalralio.h_doctor.ui.chat.bean.packmsg

import com.zalralio.h_doctor.ui.chat.bean.RecipeMsgContent
import com.zalralio.h_doctor.ui.chat.bean.RecipeMsgExtra

class ImRecipePackMsg : ImBasePackMsg() {
    var content: RecipeMsgContent? = null
    var extra: RecipeMsgExtra? = null
}
