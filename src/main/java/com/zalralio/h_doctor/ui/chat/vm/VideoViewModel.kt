/*
 * Loads the doctor's duty dates and a video consultation's detail into LiveData, and posts status
 * changes for that consultation. Each call sends a request with the AppNavigator head, parses the
 * body from the second callback argument, and treats ack 0 as success. Failure handling differs
 * per method.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.models.LYHChatPatientVideoRequest
import com.zalralio.h_doctor.models.LYHChatPatientVideoResponse
import com.zalralio.h_doctor.models.LYHDealPatientVideoRequest
import com.zalralio.h_doctor.models.LYHGetDoctorDutyRequest
import com.zalralio.h_doctor.models.LYHGetDoctorDutyResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import app.callback.ErrorCallback
import org.json.JSONObject
import app.callback.ResultCallback

/**
 * @des 视频vm
 */
class VideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set by loadQueryDetail only on ack 0.
     */
    val queryDetail = MutableLiveData<LYHChatPatientVideoResponse>()
    /**
     * Set by loadDocWorkDate only on ack 0.
     */
    val docDutyDate = MutableLiveData<LYHGetDoctorDutyResponse>()

    /**
     * Only success reaches the callback. A transport error or ack other than 0 is ignored without
     * any toast.
     */
    fun loadDocWorkDate(callback: ResultCallback<LYHGetDoctorDutyResponse>?) {
        val request = LYHGetDoctorDutyRequest()
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                val data = JSON.parseObject(errorMessage, LYHGetDoctorDutyResponse::class.java)
                if (data?.responseStatus?.ack == 0){
                    docDutyDate.value = data
                    callback?.onCall(data)
                }
            }
        }
    }

    fun loadQueryDetail(id: Int, callback: ErrorCallback<LYHChatPatientVideoResponse>?) {
        val request =  LYHChatPatientVideoRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                val data = JSON.parseObject(errorMessage, LYHChatPatientVideoResponse::class.java)
                if (data?.responseStatus?.ack == 0) {
                    queryDetail.value = data
                    callback?.onSuccess(data)
                } else {
                    // A failed ack shows the server message or the fallback text, then reports the
                    // code converted to Int.
                    ToastUtils.showShort(data?.responseStatus?.errormessage?:"订单异常")
                    callback?.onError(data?.responseStatus?.errorcode?.toInt(),data?.responseStatus?.errormessage)
                }
            } else {
                // Unlike the ack branch, a transport error passes the code with a null message.
                callback?.onError(errorCode, null)
            }
        }
    }

    fun operateQueryStatus(serviceId: Int, operateType: Int,rejectReason:String?,dutyId:Int?,startTime:String?, endTime:String?,callback: ErrorCallback<Int>) {
        val request =  LYHDealPatientVideoRequest()
        request.head = AppNavigator.getHead()
        request.id = serviceId
        request.status = operateType
        // Duty id and start and end times are attached only for types 3 and 5. Other types send
        // only id and status.
        if (operateType == 3 || operateType == 5){
            request.dutyId = dutyId
            request.startTime = startTime
            request.endTime = endTime
        }

        // A reason is sent only for type 5 with a non-null text.
        if (operateType == 5 && rejectReason != null) {
            request.reason = rejectReason
        }

        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                // The reply is parsed as the duty response type just to read its responseStatus.
                val data = JSON.parseObject(errorMessage, LYHGetDoctorDutyResponse::class.java)
                if (data?.responseStatus?.ack == 0) {
                    // Success reports the operateType that was sent.
                    callback.onSuccess(operateType)
                } else {
                    callback.onError(
                        data?.responseStatus?.errorcode?.toInt(),
                        data?.responseStatus?.errormessage
                    )
                }
            } else {
                // A transport error passes the raw code and message through.
                callback.onError(errorCode, errorMessage)
            }
        }
    }
}
