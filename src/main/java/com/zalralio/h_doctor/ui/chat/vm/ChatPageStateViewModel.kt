package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 聊天页面共用的一些状态信息
 *
 */
class ChatPageStateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every field starts at 0, or an empty string for groupId. The setters assign value directly,
     * so they must be called on the main thread.
     */
    private val pageType = MutableLiveData(0)
    fun getPageType(): LiveData<Int> = pageType
    fun setPageType(type: Int) {
        pageType.value = type
    }

    private val serviceId = MutableLiveData(0)
    fun getServiceId(): LiveData<Int> = serviceId
    fun setServiceId(id: Int) {
        serviceId.value = id
    }

    private val groupId = MutableLiveData("")
    fun setGroupId(groupId: String) {
        this.groupId.value = groupId
    }

    private val keyBordState = MutableLiveData(0)
    fun getKeyBordState():LiveData<Int> = keyBordState
    fun setKeyBordState(state: Int){
        keyBordState.value = state
    }
}
