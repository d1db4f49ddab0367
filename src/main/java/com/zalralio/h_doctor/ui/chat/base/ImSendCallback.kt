/*
 * Result callback for group message sends that ignores both success and error, so a caller gets no
 * feedback.
 */
package com.zalralio.h_doctor.ui.chat.base

import app.callback.ProgressCallback
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean

class ImSendCallback : ProgressCallback<LYHImMsgBean> {
    override fun onSuccess(data: LYHImMsgBean) {
        // do nothing
    }

    override fun onError(errorInfo: String?, errorCode: Int, errorDesc: String?) {
        // do nothing
    }
}
