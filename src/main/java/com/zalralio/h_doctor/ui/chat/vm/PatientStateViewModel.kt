/*
 * Fetches a consultation's patient state into queryDetail and posts status changes for it. Both
 * calls send a request with the AppNavigator head and parse the body from the second callback
 * argument. ack 0 counts as success.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.models.LYHChatPatientStateRequest
import com.zalralio.h_doctor.models.LYHChatPatientStateResponse
import com.zalralio.h_doctor.models.LYHDealPatientRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import app.callback.ErrorCallback
import org.json.JSONObject

class PatientStateViewModel(application: Application) : AndroidViewModel(application) {
    val queryDetail = MutableLiveData<LYHChatPatientStateResponse>()

    /**
     * On ack other than 0 it shows the server message or a fallback toast and calls onError with
     * the error code as Int. A transport error (errorCode not 0) calls neither the callback nor a
     * toast.
     */
    fun loadQueryDetail(id: Int, callback: ErrorCallback<LYHChatPatientStateResponse>?) {
        val request =  LYHChatPatientStateRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                val data = JSON.parseObject(errorMessage, LYHChatPatientStateResponse::class.java)
                if (data?.responseStatus?.ack == 0) {
                    queryDetail.value = data
                    callback?.onSuccess(data)
                } else {
                    ToastUtils.showShort(data?.responseStatus?.errormessage?:"订单异常")
                    callback?.onError(data?.responseStatus?.errorcode?.toInt(),data?.responseStatus?.errormessage)
                }
            }
        }
    }

    /**
     * The remark is only sent when status is 5 and remark is non-null. Success reports the status
     * passed in.
     */
    fun operateQueryStatus(id: Int,type:Int, status: Int, remark: String?, callback: ErrorCallback<Int>) {
        val request =  LYHDealPatientRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        request.type = type
        request.status = status
        if (status == 5 && remark != null) {
            request.remark = remark
        }
        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                // The reply is read only for its responseStatus.
                val data = JSON.parseObject(errorMessage, LYHChatPatientStateResponse::class.java)
                if (data?.responseStatus?.ack == 0) {
                    callback.onSuccess(status)
                } else {
                    callback.onError(
                        data?.responseStatus?.errorcode?.toInt(),
                        data?.responseStatus?.errormessage
                    )
                }
            } else {
                // Transport errors pass the raw code and message through.
                callback.onError(errorCode, errorMessage)
            }
        }
    }

}
