/*
 * Supplies the work tab's top grid of four fixed entries through topTipData. The list is built and
 * published once, while the ViewModel is being constructed. Each entry carries a count of 10, a
 * title and a drawable resource.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import net.milazo.app.R

class WorkTabViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Always initialised, so the nullable type only forces the safe call below.
     */
    val topTipData: MutableLiveData<List<DoctorWorkTabGridItemBean>>? = MutableLiveData()

    private fun loadGridItems() {
        val item1 = DoctorWorkTabGridItemBean().apply {
            num = 10
            title = "待接诊"
            resId = R.drawable.iv_patient_waitenquiry
        }

        val item2 = DoctorWorkTabGridItemBean().apply {
            num = 10
            title = "问诊中"
            resId = R.drawable.iv_patient_enquirying
        }

        val item3 = DoctorWorkTabGridItemBean().apply {
            num = 10
            title = "患者留言"
            resId = R.drawable.iv_patient_message
        }

        val item4 = DoctorWorkTabGridItemBean().apply {
            num = 10
            title = "患者报道"
            resId = R.drawable.iv_patient_report
        }

        val items = listOf(item1, item2, item3, item4)
        // setValue publishes synchronously, so this must run on the main thread, as it does when
        // the ViewModel is built there.
        topTipData?.setValue(items)
    }

    init {
        loadGridItems()
    }
}
