/*
 * Base screen for consultation chat pages that builds on IMChatBaseActivity. It creates
 * CommonQueryViewModel, changes the end-service button and top tip when the query status changes,
 * and checks the doctor's prescriptionSwitch and platform before opening patient-case or
 * prescription flows. It sends status tips to the group as Tencent IM custom messages and reacts
 * to events for statuses 4, 8 and 13. setChildVM must run before anything reads commonQueryVM, and
 * the countdown timer is shared between the event handler and onDestroy.
 */
package com.zalralio.h_doctor.ui.chat.base

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.ui.chat.IMChatFrom
import com.zalralio.h_doctor.ui.chat.IMChatStastuChildType
import com.zalralio.h_doctor.ui.chat.IMChatType
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTxtTipMsg
import com.zalralio.h_doctor.ui.chat.vm.CommonQueryViewModel
import com.zalralio.h_doctor.ui.fragment.worktab.WorkTabNavigation
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.AppNavigator
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import event.MainThreadEvent

/**
 * 问诊聊天页面的基类
 */
abstract class IHQueryBaseActivity : IMChatBaseActivity(), View.OnLayoutChangeListener {

    /**
     * Assigned in setChildVM, so it cannot be read before that call.
     */
    lateinit var commonQueryVM: CommonQueryViewModel
    /**
     * A value of -1 means no platform is set yet, and while it stays -1 the prescriptionSwitch 2
     * branches show a toast and stop.
     */
    var platform = -1
    /**
     * Cancelled on status events 4 and 13 and in onDestroy, but nothing in this class starts it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Lets onResume skip the first resume and reload service settings only when the page is shown
     * again.
     */
    var isPageFirstLoad = true

    /**
     * Called at the end of observeChildDetail, after the status observer is attached.
     */
    abstract fun observeChildQuery()
    open fun goPatCase() {}
    open fun doOpenSummary() {}
    open fun goToRecipe() {}
    open fun setQueryFinshUIState() {
    }

    override fun setChildVM() {
        commonQueryVM = ViewModelProvider(this).get(CommonQueryViewModel::class.java)
        commonQueryVM.loadRejectReasons(null)
    }

    fun goSummary() {
        // The callback gets a base URL and adds a page-type code and serviceId, so a TxtService
        // page with serviceId 77 gives baseUrl + "1/77".
        AppNavigator.jumpWebDestPage(this, 113) { baseUrl ->
            var url = ""
            when (pageType) {
                IMServiceType.TxtService.type -> {
                    url = "$baseUrl${1}/$serviceId"
                }
                IMServiceType.VideoService.type -> {
                    url = "$baseUrl${2}/$serviceId"
                }
                IMServiceType.FastService.type -> {
                    url = "$baseUrl${15}/$serviceId"
                }
            }
            // Any other page type leaves url empty, so no page opens.
            if (url.isNotEmpty()) {
                AppNavigator.goWebPage(this, url, true)
            }
        }
    }

    override fun observeChildDetail() {
        // Status 3 shows the end-service button, statuses 2, 4, 5, 8 and 13 hide it, and 4, 5, 8
        // and 13 also hide the top tip; any other value changes nothing.
        dataVM.queryStatus?.observe(this) { queryStatus ->
            if (queryStatus == 2) {
                shareView?.visibility = View.GONE
            } else if (queryStatus == 3) {
                shareView?.visibility = View.VISIBLE
            } else if (queryStatus == 4
                || queryStatus == 8 || queryStatus == 13
            ) {
                shareView?.visibility = View.GONE

                binding?.tvTopTip?.visibility = View.GONE

            } else if (queryStatus == 5) {
                shareView?.visibility = View.GONE

                binding?.tvTopTip?.visibility = View.GONE

            }
        }
        observeChildQuery()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.id
    }

    fun doOpenPatCase() {
        // If the settings are not loaded, the value is null, no branch matches and the tap does
        // nothing.
        val pStatus = commonQueryVM.doctorServiceSetting?.value?.prescriptionSwitch
        when (pStatus) {
            0, 1 -> {
                // For switch values 0, 1 and 3 the verification page opens with the current
                // platform, even when it is still -1.
                WorkTabNavigation.navigator.goToYwxVerifyPage(arrayListOf(platform), this)
            }
            2 -> {
                if (platform == -1) {
                    ToastUtils.showShort("稍后重试")
                    return
                }
                goPatCase()
            }
            3 -> {
                WorkTabNavigation.navigator.goToYwxVerifyPage(arrayListOf(platform), this)
            }
        }
    }

    fun doOpenRecipe() {
        val pStatus = commonQueryVM?.doctorServiceSetting?.value?.prescriptionSwitch
        when (pStatus) {
            0, 1 -> {
                WorkTabNavigation.navigator.goToYwxVerifyPage(arrayListOf(platform), this)
            }
            2 -> {
                val pId = platform
                if (pId == -1) {
                    ToastUtils.showShort("稍后重试")
                    return
                }
                // The prescription path also runs CertHelper.dealCert, and goToRecipe is called
                // only from its callback and only on the three service page types.
                CertHelper.dealCert(this, pId, null) {
                    if (pageType == IMServiceType.TxtService.type || pageType == IMServiceType.VideoService.type || pageType == IMServiceType.FastService.type) {
                        goToRecipe()
                    }
                }
            }
            3 -> {
                WorkTabNavigation.navigator.goToYwxVerifyPage(arrayListOf(platform), this)
            }
        }
    }

    /**更新消息IT中的状态 -像病人发送状态文本信息*/
    fun updateStatusMsgToPat(status: Int, text: String?) {

        // This header is attached as cloud custom data, while the tip object below becomes the
        // message payload.
        val mImMsgCustomContent = ImMsgCustomContent()
        mImMsgCustomContent.customType = IMChatType.Status.type
        mImMsgCustomContent.mFrom = IMChatFrom.Hospital.type
        mImMsgCustomContent.mid = IMChatStastuChildType.TxtTipMsg.type
        mImMsgCustomContent.user = setSendUserInfo()

        val mImStatusTxtTipMsg = ImStatusTxtTipMsg()
        // Only status 3 sets a text; every other status gives type 4 with no text.
        when (status) {
            3 -> {
                mImStatusTxtTipMsg.type = 2
                mImStatusTxtTipMsg.text = "医生已经进入群聊，可咨询医生"
            }

            4, 5, 1001 -> {
                mImStatusTxtTipMsg.type = 4
            }
            else -> {
                mImStatusTxtTipMsg.type = 4
            }
        }

        val gson = Gson()

        val mMstManager = V2TIMManager.getMessageManager()
        val messageStr = gson.toJson(mImStatusTxtTipMsg).toByteArray()
        val customContent = gson.toJson(mImMsgCustomContent)
        val tipMsg = mMstManager.createCustomMessage(messageStr, null, null)
        tipMsg.setCloudCustomData(customContent)

        // ImSendCallback ignores the result, so a failed send is not reported.
        dataVM.sendGroupMsg(tipMsg, pageType, false, ImSendCallback())
    }

    fun onEventMainThread(event: MainThreadEvent) {
        // For 4 and 13 the status is set, the timer stopped, details reloaded and the finished UI
        // applied; for 8 a toast is shown and the page closes.
        when (event.status) {
            4 -> {
                //修改 订单状态 主动拉取订单详情 用以刷新 UI
                dataVM.setQueryStatus(4)
                countDownTimer?.cancel()
                doLoadDetail(null)
                setQueryFinshUIState()
            }

            8 -> {//订单因超时被取消
                dataVM.setQueryStatus(8)
                ToastUtils.showShort("订单因超时被取消")
                finish()
            }

            13 -> {
                //修改 订单状态 主动拉取订单详情 用以刷新 UI
                dataVM.setQueryStatus(13)
                countDownTimer?.cancel()
                doLoadDetail(null)
                setQueryFinshUIState()
            }

            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isPageFirstLoad) {
            commonQueryVM?.loadDoctorServiceSetting(null)
        }
        isPageFirstLoad = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // shareView acts as the end-service button and stays hidden until the status observer sees
        // status 3.
        shareView.text = "结束服务"
        shareView.visibility = View.GONE
        shareView.setOnClickListener(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }
}
