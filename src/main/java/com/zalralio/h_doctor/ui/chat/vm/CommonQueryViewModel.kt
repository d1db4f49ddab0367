/*
 * Runs the chat page's shared server queries and turns their replies into LiveData or callbacks:
 * the face-verify setting, patient profile existence, the doctor service setting and reject
 * reasons. Each loader sends a request through HttpsRequestUtils, parses the body with fastjson
 * and, for posted requests, checks responseStatus.ack against 0. getMediaBtList reads the setting
 * that loadDoctorServiceSetting stores, so the setting must be loaded first for it to affect the
 * buttons.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback.ErrorCallback
import app.config.ServerConfig
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.bean.ChatPatientMediaBean
import com.zalralio.h_doctor.bean.IhRejectBean
import com.zalralio.h_doctor.models.LYHGetFaceVerifySettingRequest
import com.zalralio.h_doctor.models.LYHGetFaceVerifySettingResponse
import com.zalralio.h_doctor.models.LYHGetIhRejectReasonResponse
import com.zalralio.h_doctor.models.LYHGetInquiryRequest
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.models.LYHPatProfileExistRequest
import com.zalralio.h_doctor.models.LYHPatProfileExistResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.IMServiceType
import app.callback.ResultCallback
import com.zalralio.h_doctor.util.AppNavigator

class CommonQueryViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * loadRejectReasons passes this tag to its get request, so onCleared can cancel that
         * request by tag.
         */
        const val TAG = "CommonQueryVM"
    }

    /**
     * 需要进行人脸验证
     */
    fun checkNeedFaceVerify(callBack: ResultCallback<Boolean>) {
        val request = LYHGetFaceVerifySettingRequest()
        request.head = AppNavigator.getHead()
        // The transport code is ignored and the body is parsed either way. The callback gets true
        // only when parsing yields a response with ack 0 and onOff exactly "on". A null response,
        // any other ack, or any other onOff value, including null, gives false.
        HttpsRequestUtils.postJson(request) { code, body, json ->
            val response = JSON.parseObject(body, LYHGetFaceVerifySettingResponse::class.java)
            val needFaceVerify =
                response != null && response.responseStatus?.ack?.toInt() == 0
            if (needFaceVerify) {
                val on = TextUtils.equals(response.onOff, "on")
                callBack.onCall(on)
            } else {
                callBack.onCall(false)
            }
        }
    }

    /**
     * Starts at 0 and changes only after a profile-exist query with code 0 and ack 0. A failure
     * keeps the previous value and reports nothing.
     */
    private val _patId = MutableLiveData(0)
    val patId: LiveData<Int> get() = _patId
    fun getPatProfileExist(id: Int, serviceType: Int) {
        val request = LYHPatProfileExistRequest()
        request.head = AppNavigator.getHead()
        request.id = id
        request.serviceType = serviceType

        HttpsRequestUtils.postJson(request) { code, body, json ->
            if (code == 0) {
                val response = JSON.parseObject(body, LYHPatProfileExistResponse::class.java)
                if (response != null && response.responseStatus?.ack == 0) {
                    _patId.value = response.patientId
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        HttpsRequestUtils.cancelRequestWithTag(TAG)
    }

    private val _doctorServiceSetting = MutableLiveData<LYHGetInquiryResponse.SettingBean>()
    val doctorServiceSetting: LiveData<LYHGetInquiryResponse.SettingBean>? get() = _doctorServiceSetting

    fun loadDoctorServiceSetting(callback: ErrorCallback<LYHGetInquiryResponse>?){
        val request = LYHGetInquiryRequest()
        request.head = AppNavigator.getHead()
        // When code is nonzero, onError(code, null) is reported. A parse failure or nonzero ack
        // reports onError(0, null).
        HttpsRequestUtils.postJson(request){code, body, json ->
            if (code == 0) {
                val response = JSON.parseObject(body, LYHGetInquiryResponse::class.java)
                if (response != null && response.responseStatus?.ack?.toInt() == 0) {
                    // The setting is stored before onSuccess fires, so code running in onSuccess
                    // can already read it from doctorServiceSetting.
                    _doctorServiceSetting.value = response.setting
                    callback?.onSuccess(response)
                } else {
                    callback?.onError(0,null)
                }
            } else {
                callback?.onError(code, null)
            }
        }
    }

    /**
     * 扩展的media bt list
     */
    fun getMediaBtList(pageType:Int):ArrayList<ChatPatientMediaBean>?{
        // Album and take-photo always come first. When pageType is below DMP.type, the list also
        // gets Video for VideoService, PatCase for TxtService or VideoService, and then Recipe and
        // Summary. For example, a TxtService pageType below DMP gives Albumn, TakePhoto, PatCase,
        // Recipe, Summary. The result is never null.
        var mediaList = ArrayList<ChatPatientMediaBean>()
        mediaList.add(QueryMediaBt.Albumn.type)
        mediaList.add(QueryMediaBt.TakePhoto.type)
        var needHidePicBt = true
        if (pageType < IMServiceType.DMP.type) {
            if (pageType == IMServiceType.VideoService.type) {
                mediaList.add(QueryMediaBt.Video.type)
            }
            if (pageType == IMServiceType.TxtService.type ||
                pageType == IMServiceType.VideoService.type
            ) {
                mediaList.add(QueryMediaBt.PatCase.type)
            }
            mediaList.add(QueryMediaBt.Recipe.type)
            mediaList.add(QueryMediaBt.Summary.type)
        }
        // A stored setting with status 1 removes every entry whose type is 4. Any other status, or
        // no setting loaded yet, keeps all entries. The iterator's remove drops entries during the
        // walk without a concurrent-modification error.
        if (pageType < IMServiceType.DMP.type) {
            if (doctorServiceSetting?.value?.status == 1) {
                needHidePicBt = true
            } else {
                needHidePicBt = false
            }
            if (needHidePicBt) {
                val ii = mediaList.iterator()
                while (ii.hasNext()) {
                    val mediaBean = ii.next()
                    if (mediaBean.type == 4) {
                        ii.remove()
                    }
                }
            }
        }
        return mediaList
    }

    val rejectReasons = MutableLiveData<List<IhRejectBean>>()
    fun loadRejectReasons(callback: ResultCallback<List<IhRejectBean>>?){
        // On code 0 and a parsed response, both rejectReasons and the callback receive dataList.
        // Any other outcome leaves rejectReasons unchanged and never calls the callback.
        val url = ServerConfig.getJsonPath("ih_reject_reasons")
        HttpsRequestUtils.get(TAG, url){code, body, json ->
            if (code == 0){
                val response = JSON.parseObject(body, LYHGetIhRejectReasonResponse::class.java)
                if (response != null){
                    rejectReasons.value = response.dataList
                    callback?.onCall(response.dataList)
                }
            }
        }
    }
}
