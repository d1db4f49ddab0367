/*
 * Runs the doctor side of a text consultation, wiring the base query screen to two view models:
 * PatientStateViewModel holds the inquiry detail and GroupMsgViewModel posts chat notices. Each
 * detail load flows through observeChildQuery, which pushes the status to dataVM, starts the
 * countdown while status is 3 and builds the fragment pages once. Accept and reject requests
 * arrive as ServiceEvent and may detour through face verification before operateStatus sends the
 * new status. Ending the service, by dialog or by the timer running out, sets status 4 and shows
 * the end notice. Summary, case record and prescription actions reload or read the detail and
 * check a time window before opening a web page.
 */
package com.zalralio.h_doctor.ui.chat.query.rongyun.textquery

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.bean.FaceVerifyEvent
import com.zalralio.h_doctor.bean.IhRejectBean
import com.zalralio.h_doctor.models.LYHChatPatientStateResponse
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.query.QueryDetailFragment
import com.zalralio.h_doctor.ui.chat.vm.GroupMsgViewModel
import com.zalralio.h_doctor.ui.chat.vm.PatientStateViewModel
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.imsdk.v2.V2TIMMessage
import app.callback.ErrorCallback
import event.NewMsgEvent
import event.ServiceEvent
import net.milazo.app.R
import pager.ChatFragmentPager

class RongYunIHTxtQueryActivity : IHQueryBaseActivity(), View.OnLayoutChangeListener {
    /**
     * Assigned in observeChildQuery, so every method that reads queryDetail must run after the
     * base class has called it.
     */
    lateinit var queryVM: PatientStateViewModel
    lateinit var rongyunChatVM: GroupMsgViewModel
    /**
     * Built by setupFragments; its child list is also read to remove old pages and to find the
     * chat fragment.
     */
    private var fragmentAdapter: ChatFragmentPager? = null


    var canOperateQuery = true
    /**
     * Makes sure the end-of-service notice enters the chat list once, however many times the
     * finished state is applied.
     */
    var hasSetChatListEndTip = false
    /**
     * Set while an end-service request is in flight, so repeated confirms or a second dialog do
     * nothing; cleared on success, on error, on cancel and on any operateStatus error.
     */
    private var endingService = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "图文"

    }

    /**
     * Only messages whose group id matches this screen's group reach dataVM; messages for other
     * groups are dropped silently.
     */
    override fun onGetNewMsg(event: NewMsgEvent) {
        event.msg?.let {
            if (event.msg.groupId == groupId) {
                dataVM.pushNewGroupMsg(event.msg, 2, IMServiceType.TxtService.type)
            }
        }
    }

    /**
     * Called from the timer's finish and from a successful end-service request; the running
     * countdown is stopped first so the top tip stops ticking.
     */
    override fun setQueryFinshUIState() {
        super.setQueryFinshUIState()
        countDownTimer?.cancel()

        if (!hasSetChatListEndTip) {
            hasSetChatListEndTip = true
            // The notice key and type 3 go to the chat view model, and the value it hands back is
            // passed on to dataVM.
            rongyunChatVM.pushMsgToList(
                "ih_service_finish",
                3
            ) {

                dataVM?.setMsgAddedType(it)
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so reloading the detail restarts the countdown instead
     * of running two at once.
     */
    fun setCountTimer(leftTime: Long) {
        countDownTimer?.cancel()
        if (leftTime > 0) {
            binding?.tvTopTip?.visibility = View.VISIBLE
        }

        // Ticks once a second over the remaining milliseconds and keeps its reference in
        // countDownTimer so later calls can cancel it.
        countDownTimer = object : CountDownTimer(leftTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remainder into days, hours, minutes and seconds; e.g. 90,061,000 ms
                // gives 1 day, 1 hour, 1 minute and 1 second.
                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                val hours =
                    (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val minutes =
                    (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                val seconds =
                    (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)
                            - minutes * (1000 * 60)) / 1000
                // Days are folded into the hour field, so that example shows as 25:01:01, and each
                // part below 10 gets a leading zero.
                val totalHours = days * 24 + hours
                val countTime = "${if (totalHours < 10) "0${totalHours}" else totalHours}:${
                    if (minutes < 10) "0${minutes}" else minutes
                }" + ":${if (seconds < 10) "0${seconds}" else seconds}"

                binding!!.tvTopTip.text = "剩余时间：$countTime"
            }

            override fun onFinish() {
                // The reference is cleared before setQueryFinshUIState runs, so its cancel call
                // skips a timer that has already finished.
                countDownTimer = null
                // Tells the patient side with 1001, sets status 4 locally and applies the finished
                // UI, then tells the doctor by dialog.
                updateStatusMsgToPat(1001, null)
                dataVM?.setQueryStatus(4)
                setQueryFinshUIState()
                AlertDialog.Builder(this@RongYunIHTxtQueryActivity)
                    .setTitle("结束服务")
                    .setMessage("本次咨询时间已到，系统将自动关闭会话")
                    .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    }.show()
            }

        }
        countDownTimer?.start()
    }

    /**
     * Handles accept and reject requests for this text service only; type 1 leads to the reject
     * flow and type 2 to the accept flow.
     */
    fun onEventMainThread(event: ServiceEvent) {
        if (event.serviceType == IMServiceType.TxtService.type && event.serviceId == serviceId) {
            // canOperateQuery blocks repeated accept/reject events while one is in progress. It is
            // set back to true on the face-verify jump, on a failed setting load, on an empty reject
            // reason, on an unknown operate type, and on the operateStatus callbacks.
            if (!canOperateQuery) {
                return
            }
            canOperateQuery = false
            // When a face check may be needed, the doctor's service setting decides: setting
            // status 2 sends the doctor to the face verify page, and the request comes back later
            // as a FaceVerifyEvent.
            commonQueryVM?.checkNeedFaceVerify {
                if (it) {
                    commonQueryVM?.loadDoctorServiceSetting(object :
                        ErrorCallback<LYHGetInquiryResponse> {
                        override fun onSuccess(response: LYHGetInquiryResponse) {
                            //判断是否去人脸识别页面
                            if (response.setting?.status == 2) {
                                AppNavigator.goToFaceVerify(
                                    this@RongYunIHTxtQueryActivity,
                                    event.type,
                                    serviceId,
                                    IMServiceType.TxtService.type,
                                    null
                                )
                                // The lock is released here because the real operation resumes
                                // from the FaceVerifyEvent handler, which takes the lock again.
                                canOperateQuery = true
                            } else {
                                handleVerifyType(event.type)
                            }
                        }

                        override fun onError(errCode: Int?, errMsg: String?) {
                            canOperateQuery = true
                        }

                    })
                } else {
                    handleVerifyType(event.type)
                }
            }
        }
    }

    /**
     * Sets canOperateQuery to false itself because it is also entered from the face verify event,
     * which did not take the lock.
     */
    private fun handleVerifyType(type: Int?) {
        when (type) {
            1 -> {
                canOperateQuery = false
                var isShow = false
                // Reject reasons already cached in the view model are used directly; only a
                // missing or empty list triggers a load.
                commonQueryVM?.rejectReasons?.value?.let {
                    if (it.isNotEmpty()) {
                        showRejectDialog(it)
                        isShow = true
                    }
                }
                if (!isShow) {
                    commonQueryVM?.loadRejectReasons() {
                        showRejectDialog(it)
                    }
                }
            }
            2 -> {
                canOperateQuery = false
                operateStatus(2, null)
            }
        }
    }

    /**
     * Asks the doctor to confirm the end of service; confirming sends status 4 for the current
     * inquiry.
     */
    private fun showEndServiceDialog() {
        if (endingService) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle("结束服务")
            .setMessage("请确认本次服务已结束")
            .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                if (!endingService) {
                    serviceId
                    // If the detail has not loaded yet, confirming does nothing and endingService
                    // stays false.
                    queryVM.queryDetail?.value?.inquiry?.let {
                        endingService = true
                        queryVM.operateQueryStatus(
                            serviceId, it.type,
                            4,
                            null,
                            object : ErrorCallback<Int> {
                                override fun onSuccess(data: Int) {
                                    // On success the local status, the finished UI, the patient
                                    // notice with 4 and a fresh detail load all follow, in that
                                    // order.
                                    dataVM?.setQueryStatus(4)
                                    endingService = false
                                    setQueryFinshUIState()
                                    updateStatusMsgToPat(4, null)
                                    loadDetail(null)
                                    dialog.dismiss()
                                }

                                override fun onError(errCode: Int?, errMsg: String?) {
                                    ToastUtils.showShort(errMsg)
                                    endingService = false
                                }
                            })
                    }
                }
            }
            .setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                endingService = false
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Reloads the inquiry detail; the result reaches observeChildQuery through queryDetail, and
     * the optional callback as well.
     */
    fun loadDetail(callback: ErrorCallback<LYHChatPatientStateResponse>?) {
        queryVM.loadQueryDetail(serviceId, callback)
    }

    /**
     * A non-empty chosen reason is sent as a reject; a blank one cancels the request and releases
     * the lock.
     */
    private fun showRejectDialog(mList: List<IhRejectBean>) {
        AppNavigator.popRejetDialog(this@RongYunIHTxtQueryActivity, mList) {
            if (!StringUtils.isEmpty(it)) {
                operateStatus(1, it)
            } else {
                canOperateQuery = true
            }

        }
    }

    /**
     * Builds the pages for the inquiry's status and gives up if the response is null or the
     * activity is gone.
     */
    private fun setupFragments(response: LYHChatPatientStateResponse?) {
        if (response == null) {
            return
        }
        if (!AppNavigator.isActivityExist(this)) {
            return
        }
        response.inquiry?.let {
            val status = it.status?.toInt()
            val fragmentList: ArrayList<Fragment> = ArrayList()
            // Statuses 2, 8, 5 and 6 get the detail page; 2, 3 and 4 get the chat page, so status
            // 2 gets both with detail first and chat last.
            if (status == 2 || status == 8 ||
                status == 5 || status == 6
            ) {
                val detailFragment = QueryDetailFragment.newInstance(
                    IMServiceType.TxtService.type
                )
                fragmentList.add(detailFragment)
            }
            if (status == 2 || status == 3 || status == 4) {
                val chatFragment = RongYunTxtQueryFragment.newInstance()
                fragmentList.add(chatFragment)
            }
            // A status outside those sets leaves the list empty and nothing changes, including the
            // title.
            if (fragmentList.size > 0) {
                var isHiding = false;
                val list = fragmentAdapter?.getChildFragments()
                // When pages already exist, the container is hidden behind the loading view,
                // messages are cleared and the old fragments removed, then the container comes
                // back after 1000 ms if the activity still exists.
                if (list != null && list.size > 0) {
                    isHiding = true
                    binding!!.flContainer.visibility = View.GONE
                    binding!!.ivLoading.visibility = View.VISIBLE
                    dataVM?.clearGroupMsgList()
                    shareView?.visibility = View.GONE
                    for (fragment: Fragment in list) {
                        supportFragmentManager.beginTransaction().remove(fragment)
                            .commit()
                    }
                    binding!!.flContainer.postDelayed(
                        Runnable {
                            if (AppNavigator.isActivityExist(this@RongYunIHTxtQueryActivity)) {
                                binding!!.flContainer.visibility =
                                    View.VISIBLE
                                binding!!.ivLoading.visibility = View.GONE

                            }
                        }, 1000
                    )
                }
                if (!isHiding) {
                    binding!!.ivLoading.visibility = View.GONE
                }

                fragmentAdapter = ChatFragmentPager(
                    supportFragmentManager,
                    R.id.fl_container,
                    fragmentList
                )
                // The title switches from the fixed label set in onCreate to the patient's archive
                // name.
                titleView.text = response.inquiry?.profileArchive?.name
            }
        }
    }


    /**
     * Sends an accept or reject and always releases canOperateQuery when it finishes, whatever the
     * outcome.
     */
    private fun operateStatus(operateType: Int, reason: String?) {
        // 1 rejects the inquiry (status 5), 2 accepts it (status 3)
        val status = when (operateType) {
            1 -> {
                5
            }
            2 -> {
                3
            }
            else -> {
                0
            }
        }
        if (status == 0) {
            ToastUtils.showShort("接诊/拒诊的传参类型不对")
            canOperateQuery = true
            return
        }
        // Without a loaded inquiry there is no service type to send, so the request is dropped and
        // the lock released.
        if (queryVM.queryDetail?.value?.inquiry == null) {
            canOperateQuery = true
            return
        }
        queryVM.queryDetail?.value?.inquiry?.let {
            queryVM.operateQueryStatus(
                serviceId, it.type,
                status,
                reason,
                object : ErrorCallback<Int> {
                    override fun onSuccess(data: Int) {
                        if (operateType == 1) {
                            ToastUtils.showShort("退诊成功")
                            // A successful reject closes this screen.
                            this@RongYunIHTxtQueryActivity.finish()
                        } else if (operateType == 2) {
                            ToastUtils.showShort("接诊成功")
                            updateStatusMsgToPat(3, null)
                            // The argument 1 matches the chat page's index in the two-page list
                            // setupFragments builds for status 2.
                            fragmentAdapter?.setFragments(1)
                            // Reloads the detail so the status becomes 3 and the countdown starts,
                            // then refreshes chat messages only when the IM user is logged in.
                            loadDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
                                override fun onSuccess(data: LYHChatPatientStateResponse) {
                                    if (ImSessionManager.isUserLogined()) {
                                        refreshChatMsg()
                                    }
                                }

                                override fun onError(errCode: Int?, errMsg: String?) = Unit
                            })
                        }

                        canOperateQuery = true
                    }

                    override fun onError(errCode: Int?, errMsg: String?) {
                        canOperateQuery = true
                        ToastUtils.showShort(errMsg)
                        // Error code 7000 also closes the screen, after the error text has been
                        // shown.
                        if (errCode == 7000) {
                            if (AppNavigator.isActivityExist(this@RongYunIHTxtQueryActivity)) {
                                finish()
                            }
                        }

                        endingService = false
                    }
                })
        }
    }

    /**
     * Casts the base class's untyped callback and passes it to loadDetail.
     */
    override fun doLoadDetail(callback: Any?) {
        try {
            loadDetail(callback as ErrorCallback<LYHChatPatientStateResponse>?)
        } catch (e: Exception) {
            "快速问诊加载详情失败:$e"
        }
    }

    override fun sendChildTxtMsg(originMsg: V2TIMMessage, txt: String) {
    }

    override fun sendChildImgMsg(originMsg: V2TIMMessage) {
    }


    override fun sendChildAudioMsg(originMsg: V2TIMMessage) {
    }

    /**
     * Creates both view models and observes the detail; every load updates the status, and status
     * 3 restarts the countdown.
     */
    override fun observeChildQuery() {
        rongyunChatVM = ViewModelProvider(this).get(GroupMsgViewModel::class.java)
        queryVM =
            ViewModelProvider(this).get(PatientStateViewModel::class.java)
        queryVM.queryDetail?.observe(this) { response ->
            response.inquiry?.let {
                val QueryStatus = it.status.toInt()
                dataVM.setQueryStatus(QueryStatus)
                if (QueryStatus == 3) {
                    if (it != null) {
                        // acceptTime and countdown are in seconds, so the deadline is their sum in
                        // milliseconds; e.g. acceptTime 1000 and countdown 600 give 1,600,000 ms,
                        // and no timer starts once that has passed.
                        val countTime = it.acceptTime * 1000L + it.countdown * 1000L
                        val leftTime = countTime - System.currentTimeMillis();
                        if (leftTime > 0) {
                            setCountTimer(leftTime)
                        }
                    }
                }
            }
            // Pages are built from the first loaded detail only; later loads change the status and
            // timer but not the pages.
            if (!isFragmentLoaded) {
                isFragmentLoaded = true;
                setupFragments(response)
            }
        }
    }

    /**
     * Relies on the chat page being last in the child list, as setupFragments adds it after the
     * detail page.
     */
    fun refreshChatMsg() {
        fragmentAdapter?.childFragments?.let {
            if(it!=null && it.size>=1 && (it[it.size-1] is RongYunTxtQueryFragment)){
                (it[it.size-1] as RongYunTxtQueryFragment).doRefreshChatMsg()
            }
        }
    }

    /**
     * Opening the summary depends on freshly loaded detail, not on the cached value.
     */
    override fun doOpenSummary() {
        var hasFollowPlan = false
        var canOpenSummary = false
        loadDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
            override fun onSuccess(response: LYHChatPatientStateResponse) {
                response.inquiry?.let {
                    // When a doctor advice status exists, the summary opens only if that status is
                    // 0 or more, with no time check.
                    if (it.doctorAdvice?.status != null) {
                        hasFollowPlan = true
                        if (it.doctorAdvice.status.toInt() >= 0) {
                            canOpenSummary = true
                        }
                    }
                    // Without advice status, status 3 or a time within updateTime plus
                    // prescribeCountDown seconds allows it; e.g. updateTime 1000 and
                    // prescribeCountDown 3600 allow it until second 4600.
                    if (hasFollowPlan == false) {
                        if (it.status == 3 || (System.currentTimeMillis() / 1000) <= (it.updateTime + it.prescribeCountDown)) {
                            canOpenSummary = true
                        } else {
                            ToastUtils.showShort("已超时，不可以上传小结")
                            return
                        }
                    }
                    if (canOpenSummary) {
                        goSummary()
                    }
                }
            }

            override fun onError(errCode: Int?, errMsg: String?) {

            }
        })

    }

    /**
     * Runs the certificate step first, then fetches the base URL for page 124 and adds a path
     * built from the inquiry.
     */
    override fun goPatCase() {
        super.goPatCase()
        CertHelper.dealCert(this@RongYunIHTxtQueryActivity, 0, null) {
            AppNavigator.jumpWebDestPage(
                this@RongYunIHTxtQueryActivity,
                124
            ) { url ->
                if (!StringUtils.isEmpty(url)) {
                    queryVM.queryDetail?.value?.inquiry?.let {
                        // An existing record id gives "<id>/0/0"; without one, status 3 or a time
                        // within acceptTime plus prescribeCountDown gives "0/<serviceId>/0", and
                        // otherwise a toast is shown and nothing opens.
                        var finalUrl = if (it.medicalRecordId != 0L) {
                            it.medicalRecordId.toString() + "/0/0"
                        } else {
                            if (System.currentTimeMillis() / 1000 <= (it.acceptTime + it.prescribeCountDown) || it.status == 3)
                                "0/$serviceId/0"
                            else {
                                ToastUtils2.show(this@RongYunIHTxtQueryActivity, "已超时，不可以写病历");
                                return@jumpWebDestPage;
                            }

                        }
                        AppNavigator.goWebPage(
                            this@RongYunIHTxtQueryActivity,
                            "$url$finalUrl",
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the base URL for page 101, reloads the detail, then appends a prescription path.
     */
    override fun goToRecipe() {
        AppNavigator.jumpWebDestPage(
            this@RongYunIHTxtQueryActivity,
            101
        ) {
            var url = ""
            if (!StringUtils.isEmpty(it)) {
                url = it
                loadDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
                    override fun onSuccess(response: LYHChatPatientStateResponse) {
                        response.inquiry.let {
                            // With no prescription yet, status 3 or the same time window is
                            // needed, plus an existing record when medicalRecordSwitch is "on",
                            // giving "/0/<serviceId>/3"; an existing prescription 42 gives
                            // "/42/0/3".
                            url += if (it?.prescriptionId == 0L) {
                                if (System.currentTimeMillis() / 1000 <= it.acceptTime + it.prescribeCountDown || (it.status == 3)) {
                                    if (android.text.TextUtils.equals(
                                            it.medicalRecordSwitch,
                                            "on"
                                        ) && it.medicalRecordId == 0L
                                    ) {
                                        ToastUtils.showShort("请先写病历")
                                        return
                                    } else {
                                        "/0/$serviceId/3"
                                    }
                                } else {
                                    ToastUtils.showShort("已超时，不可以开处方")
                                    return
                                }

                            } else {
                                "/${it?.prescriptionId}/0/3"
                            }
                            AppNavigator.goWebPage(
                                this@RongYunIHTxtQueryActivity,
                                url,
                                true
                            )
                        }
                    }

                    override fun onError(errCode: Int?, errMsg: String?) {

                    }
                })
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // This view id opens the end-service dialog; other clicks are left to the base class.
            R.id.tv_whole_share -> {
                showEndServiceDialog()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Resumes a request after face verification; accept (type 2) waits 500 ms on the container,
     * and reject (type 1) runs at once.
     */
    fun onEventMainThread(event: FaceVerifyEvent?) {
        if (event != null && event.serviceType == IMServiceType.TxtService.type && event.serviceId == serviceId) {
            when (event.type) {
                1 -> {
                    handleVerifyType(event.type)
                }
                2 -> {
                    binding!!.flContainer.postDelayed({
                        handleVerifyType(event.type)
                    }, 500)
                }
            }
        }
    }
}
