/*
 * Relays refresh, finish-refresh, error and edit-mode signals between views that share this
 * ViewModel. Each getter creates its LiveData lazily. The trigger methods use safe calls, so a
 * signal sent before the matching getter has been called is dropped. Timestamps from nowTime()
 * serve as event values, so repeated triggers still differ.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.nowTime

class RefreshViewModel(application: Application) : AndroidViewModel(application) {
    private var refreshData: MutableLiveData<Long>? = null
    private var errorData: MutableLiveData<Long>? = null
    private var finishRefreshData: MutableLiveData<Long>? = null
    private var editableData: MutableLiveData<Boolean>? = null
    fun getRefresh(): LiveData<Long> {
        if (refreshData == null) {
            refreshData = MutableLiveData<Long>()
        }
        return refreshData!!
    }

    fun getError(): LiveData<Long> {
        if (errorData == null) {
            errorData = MutableLiveData<Long>()
        }
        return errorData!!
    }

    fun onRefresh() {
        refreshData?.value = nowTime()
    }

    fun reload() {
        onRefresh()
    }

    fun finishRefresh() {
        finishRefreshData?.value = nowTime()
    }

    fun getFinishRefresh(): LiveData<Long> {
        if (finishRefreshData == null) {
            finishRefreshData = MutableLiveData<Long>()
        }
        return finishRefreshData!!
    }

    fun onEdit(): LiveData<Boolean> {
        if (editableData == null) {
            editableData = MutableLiveData<Boolean>()
        }
        return editableData!!
    }

    fun setEditable(flag: Boolean) {
        editableData?.value = flag
    }
}
