/*
 * Loads a fast-query order's detail and marks the order complete. Each call posts a request with
 * AppNavigator.getHead() and the order id, parses the reply with fastjson and checks ack against
 * 0. Detail results go to fastQueryDetail and to the optional callback. Completion reports only
 * through its required ErrorCallback.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback.ErrorCallback
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.models.LYHCompleteFastQueryRequest
import com.zalralio.h_doctor.models.LYHCompleteFastQueryResponse
import com.zalralio.h_doctor.models.LYHGetFastQueryRequest
import com.zalralio.h_doctor.models.LYHGetFastQueryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
class FastQueryViewModel(application: Application): AndroidViewModel(application) {
    /**
     * 快问的detail信息
     */
    val fastQueryDetail = MutableLiveData<LYHGetFastQueryResponse>()

    fun loadFastQueryDetail(id:Int, callback: ErrorCallback<LYHGetFastQueryResponse>?) {
        val request = LYHGetFastQueryRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        // Only success reaches the callback, and onError is never called here. When code is 0 but
        // ack is not 0, errorcode 7000 shows the server message as a toast, with a fixed fallback
        // text, and finishes the top activity. Any other failure, including a nonzero code, ends
        // without a report.
        HttpsRequestUtils.postJson(request) { code, body, json ->
            if (code == 0) {
                val response = JSON.parseObject(body, LYHGetFastQueryResponse::class.java)
                if (response != null && response.responseStatus?.ack == 0) {
                    fastQueryDetail?.value = response
                    callback?.onSuccess(response)
                } else {
                    if (response != null && response.responseStatus?.errorcode == 7000) {
                        ToastUtils.showShort(response.responseStatus.errormessage ?: "订单异常")
                        ActivityUtils.getTopActivity().finish()
                    }
                }
            }
        }
    }

    fun completeFastQuery(id:Int, callback: ErrorCallback<Int>) {
        val request = LYHCompleteFastQueryRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        HttpsRequestUtils.postJson(request) { code, body, json ->
            if (code == 0) {
                val response = JSON.parseObject(body, LYHCompleteFastQueryResponse::class.java)
                if (response != null && response.responseStatus?.ack == 0) {
                    // Success always reports 4. When code is nonzero, onError receives it. A body
                    // that does not parse yields onError(null, null).
                    callback.onSuccess(4)
                } else {
                    // A nonzero ack passes the server errorcode, converted to Int, together with
                    // errormessage; either can be null.
                    callback.onError(response?.responseStatus?.errorcode?.toInt(),response?.responseStatus?.errormessage)
                }
            } else {
                callback.onError(code, null)
            }
        }
    }
}
