/*
 * Keeps chat-page state in one AndroidViewModel so several screens can share it: a page type, a
 * service id, a group id and a keyboard state, each held in a MutableLiveData. The setters assign
 * value directly, so they belong on the main thread.
 */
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
     * Page type and service id both start at 0 until their setters run.
     */
    private val _pageType = MutableLiveData(0)
    val pageType: LiveData<Int> get() = _pageType
    fun setPageType(type: Int) {
        _pageType.value = type
    }

    private val _serviceId = MutableLiveData(0)
    val serviceId: LiveData<Int> get() = _serviceId
    fun setServiceId(id: Int) {
        _serviceId.value = id
    }

    private val groupId = MutableLiveData("")
    fun setGroupId(groupId: String) {
        this.groupId.value = groupId
    }

    /**
     * Keyboard state starts at 0 and is exposed through a getter method rather than a property.
     */
    private val keyBordState = MutableLiveData(0)
    fun getKeyBordState():LiveData<Int> = keyBordState
    fun setKeyBordState(state: Int){
        keyBordState.value = state
    }
}
