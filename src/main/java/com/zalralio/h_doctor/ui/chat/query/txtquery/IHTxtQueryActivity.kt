/*
 * Runs the text consultation screen. It observes the patient-state detail in PatientStateViewModel
 * and takes the platform, status, countdown and IM group from it, and it builds the child
 * fragments from the first response that carries a group. Outgoing messages go through dataVM as
 * group messages, and incoming NewMsgEvents for the same group are added to the list. Accepting or
 * rejecting the consultation runs from a ServiceEvent through an optional face-verification step
 * and a reject-reason dialog into operateStatus, guarded by canOperateQuery. queryVM is lateinit
 * and is assigned only in observeChildQuery, so that method must run before anything that reads
 * queryVM.
 */
package com.zalralio.h_doctor.ui.chat.query.txtquery

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callback.ErrorCallback
import app.callback.ProgressCallback
import pager.ChatFragmentPager
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.bean.FaceVerifyEvent
import com.zalralio.h_doctor.bean.IhRejectBean
import com.zalralio.h_doctor.models.LYHChatPatientStateResponse
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.ui.chat.ChatInfo
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.query.QueryDetailFragment
import com.zalralio.h_doctor.ui.chat.vm.PatientStateViewModel
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.tencent.imsdk.v2.V2TIMMessage
import event.NewMsgEvent
import event.ServiceEvent
import net.milazo.app.R

class IHTxtQueryActivity : IHQueryBaseActivity(), View.OnLayoutChangeListener {

    /**
     * Assigned only in observeChildQuery. Its queryDetail LiveData is read later by the web,
     * recipe, end-service and operateStatus paths as the latest inquiry.
     */
    lateinit var queryVM: PatientStateViewModel
    /**
     * Holds the pager for the fragments now shown. It is replaced on every setupChildFragments
     * call that builds at least one fragment, and refreshTxtFragment reads its last child.
     */
    private var fragmentHolder: ChatFragmentPager? = null
    /**
     * Set true while an end-service request is in flight, so that a second dialog or a second
     * confirm cannot send another request. It is cleared on success, on error and on cancel.
     */
    private var endRequested = false
    /**
     * Makes sure the service-finish tip is pushed into the message list once, even though both the
     * end-service success path and the timer's onFinish call setQueryFinshUIState.
     */
    var hasSetChatListEndTip = false
    /**
     * Re-entry gate for the accept/reject flow. onEventMainThread clears it before starting, and
     * each terminal branch (error, empty reason, face-verify hand-off, operate result) sets it
     * back to true.
     */
    var canOperateQuery = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "图文"
    }

    override fun observeChildQuery() {
        queryVM = ViewModelProvider(this).get(PatientStateViewModel::class.java)
        // Each update refreshes the platform, the status, the countdown and the group. Fragments
        // are built only once, guarded by isFragmentLoaded.
        queryVM.queryDetail?.observe(
            this,
            androidx.lifecycle.Observer { response: LYHChatPatientStateResponse ->
                response.inquiry?.platForm?.let {
                    this.platform = it.toInt()
                }
                response.inquiry?.status?.let {
                    dataVM.setQueryStatus(it.toInt())
                    // Status 3 is the only status that starts the countdown. The end time is
                    // acceptTime plus countdown, both in seconds, and it is compared against the
                    // current time in milliseconds. For example, countdown=1800 and
                    // acceptTime=1,000,000 with now=1,000,600,000 ms gives
                    // 1,800,000+1,000,000,000−1,000,600,000 = 1,200,000 ms, which is 20 minutes.
                    if (it == 3) {
                        response.inquiry?.let { inquiry ->
                            val countDownTime =
                                inquiry.countdown * 1000L + inquiry.acceptTime * 1000L - System.currentTimeMillis()
                            // A negative or zero remainder means the window has already passed, so
                            // no timer is started.
                            if (countDownTime > 0) {
                                setCountTimer(countDownTime)
                            }
                        }
                    }
                }
                // The group ID from inquiryExt becomes the IM target. Both commonImVM and dataVM
                // are given a group ChatInfo before any fragment is created.
                response.inquiry?.inquiryExt?.let {
                    groupId = it.groupId
                    commonImVM.setGroupId(groupId)
                    val chatInfo = ChatInfo()
                    chatInfo.chatType = ChatInfo.TYPE_GROUP
                    chatInfo.targetId = groupId
                    dataVM.setMsgChatInfo(chatInfo)

                    if (!isFragmentLoaded) {
                        isFragmentLoaded = true
                        setupChildFragments(response)
                    }
                }
            })
    }

    override fun onGetNewMsg(event: NewMsgEvent) {
        event.msg?.let {
            // Messages from other groups are dropped, so only this consultation's group reaches
            // the list.
            if (it.groupId == groupId) {
                dataVM.pushNewGroupMsg(it, 2, IMServiceType.TxtService.type)
            }
        }
    }

    override fun sendChildTxtMsg(message: V2TIMMessage, txt: String) {
        dataVM.sendGroupMsg(message, IMServiceType.TxtService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    // canSendTxt is set back to true on both outcomes, so that a failed send does
                    // not leave text input blocked.
                    canSendTxt = true
                }

                override fun onSuccess(data: LYHImMsgBean) {
                    canSendTxt = true
                }
            })
    }

    override fun sendChildImgMsg(message: V2TIMMessage) {
        dataVM.sendGroupMsg(message, IMServiceType.TxtService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {

                }

                override fun onSuccess(data: LYHImMsgBean) {

                }
            })
    }

    override fun sendChildAudioMsg(message: V2TIMMessage) {
        dataVM.sendGroupMsg(message, IMServiceType.TxtService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {

                }

                override fun onSuccess(data: LYHImMsgBean) {

                }
            })
    }

    /**
     * Fetches a fresh detail before deciding, instead of using the cached LiveData value.
     */
    override fun doOpenSummary() {
        loadChildDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
            override fun onError(errCode: Int?, errMsg: String?) {
            }

            override fun onSuccess(response: LYHChatPatientStateResponse) {

                var canDoIt = false
                var hasSummary = false

                // An existing doctorAdvice status means a summary exists, and any value of 0 or
                // more allows opening it. With no summary, status 3 always allows it. Otherwise
                // the current second must not pass updateTime+prescribeCountDown: for example,
                // updateTime=1000 and prescribeCountDown=600 allow it at 1500 but show the timeout
                // toast at 1700.
                response.inquiry?.let { inquiry ->
                    inquiry.doctorAdvice?.status?.let {
                        hasSummary = true
                        if (it.toInt() >= 0) {
                            canDoIt = true
                        }
                    }
                    if (!hasSummary) {
                        if (inquiry.status == 3) {
                            canDoIt = true
                        } else {
                            val curTime = System.currentTimeMillis() / 1000
                            val canWrite = curTime <= inquiry.updateTime + inquiry.prescribeCountDown
                            if (canWrite) {
                                canDoIt = true
                            } else {
                                ToastUtils.showShort("已超时，不可以上传小结")
                            }
                        }
                    }
                    if (canDoIt) {
                        goSummary()
                    }
                }
            }
        })
    }

    /**
     * The callback arrives untyped and is cast to the detail callback. Exceptions thrown during
     * the call are swallowed.
     */
    override fun doLoadDetail(callback: Any?) {
        try {
            loadChildDetail(callback as ErrorCallback<LYHChatPatientStateResponse>?)
        } catch (e: Exception) {
            // loading failures are ignored here
        }

    }

    private fun setupChildFragments(response: LYHChatPatientStateResponse?) {
        response ?: return
        // The activity may have gone away before the detail response arrived, and then no
        // fragments are attached.
        if (!AppNavigator.isActivityExist(this)) {
            return
        }
        response.inquiry?.status?.let {
            val fragmentList: MutableList<Fragment> = ArrayList()
            // Status decides the pages. Status 2 gets the detail page followed by the chat page,
            // statuses 8, 5 and 6 get the detail page only, and statuses 3 and 4 get the chat page
            // only. Any other status builds nothing and leaves the current fragments and title
            // unchanged.
            if (it == 2 || it == 8 || it == 5 || it == 6) {
                val detailFragment =
                    QueryDetailFragment.newInstance(IMServiceType.TxtService.type)
                fragmentList.add(detailFragment)
            }
            if (it == 2 || it == 3 || it == 4) {
                val txtFragment = TxtQueryFragment.newInstance()
                fragmentList.add(txtFragment)
            }
            if (fragmentList.size > 0) {
                val currentFragments = fragmentHolder?.childFragments
                // When fragments already exist, the container is hidden behind the loading image,
                // messages are cleared and the old fragments are removed. The view is restored
                // after 1000 ms, which gives the removal commits time to run before the new pager
                // shows.
                if (currentFragments != null && currentFragments.size > 0) {
                    binding.flContainer.visibility = View.GONE
                    binding.ivLoading.visibility = View.VISIBLE
                    dataVM.clearGroupMsgList()
                    shareView?.visibility = View.GONE
                    for (f in currentFragments) {
                        supportFragmentManager.beginTransaction().remove(f).commit()
                    }
                    binding.flContainer.postDelayed({
                        restoreChatView()
                    }, 1000)
                } else {
                    // On the first build there is nothing to swap, so the loading image is hidden
                    // right away.
                    binding.ivLoading.visibility = View.GONE
                }
                fragmentHolder = ChatFragmentPager(
                    supportFragmentManager,
                    R.id.fl_container,
                    fragmentList as ArrayList<Fragment>?
                )
                // Once fragments exist, the title changes from the fixed text set in onCreate to
                // the patient's profile name.
                titleView.text = response.inquiry?.profileArchive?.name
            }
        }
    }

    private fun restoreChatView() {
        if (AppNavigator.isActivityExist(this)) {
            binding.flContainer.visibility = View.VISIBLE
            binding.ivLoading.visibility = View.GONE
        }
    }

    private fun loadChildDetail(callback: ErrorCallback<LYHChatPatientStateResponse>?) {
        queryVM.loadQueryDetail(serviceId, callback)
    }

    /**
     * The chat fragment, when present, is always the last one added in setupChildFragments, so
     * only the last child is checked.
     */
    private fun refreshTxtFragment() {
        fragmentHolder?.let { holder ->
            holder.childFragments.also { list ->
                if (list != null && list.size >= 1) {
                    val lastFragment = list[list.size - 1]
                    if (lastFragment is TxtQueryFragment) {
                        lastFragment.doRefreshChatMsg()
                    }
                }
            }
        }
    }

    override fun goPatCase() {
        super.goPatCase()
        // A platform of −1 is treated as not yet known, and the user is asked to retry.
        if (platform == -1) {
            ToastUtils.showShort("稍后重试")
            return
        }
        // Certificate handling runs first. The web page opens only from its completion lambda.
        CertHelper.dealCert(this, platform, null) {
            startWebAfterCert()
        }
    }

    private fun startWebAfterCert() {
        AppNavigator.jumpWebDestPage(this, 124) {
            goWebWithServiceId(it)
        }
    }

    /**
     * Appends the record path to the base URL. An existing medicalRecordId N gives "N/0/0".
     * Otherwise a new record gets "0/<serviceId>/0", and this is allowed only while the current
     * second is within acceptTime+prescribeCountDown or the status is 3. An empty base URL or a
     * missing inquiry does nothing.
     */
    private fun goWebWithServiceId(webUrlNoParam: String) {
        if (!StringUtils.isEmpty(webUrlNoParam)) {
            queryVM.queryDetail?.value?.inquiry?.let {
                var thisUrl = webUrlNoParam
                if (it.medicalRecordId != 0L) {
                    thisUrl += it.medicalRecordId.toString()
                    thisUrl += "/0/0"
                } else {
                    val curTime = System.currentTimeMillis() / 1000
                    val canWrite = curTime <= it.acceptTime + it.prescribeCountDown
                    if (!canWrite && it.status != 3) {
                        ToastUtils2.show(this, "已超时，不可以写病历")
                        return
                    } else {
                        thisUrl += "0/$serviceId/0"
                    }
                }
                AppNavigator.goWebPage(this, thisUrl, true)
            }
        }
    }

    /**
     * The recipe URL gets "/<prescriptionId>/0/3" when a prescription exists. Otherwise it gets
     * "/0/<serviceId>/3", but only inside the acceptTime+prescribeCountDown window or at status 3.
     * When medicalRecordSwitch is "on", a medical record must also exist first.
     */
    override fun goToRecipe() {
        AppNavigator.jumpWebDestPage(this, 101) {
            var receUrl = it
            if (!StringUtils.isEmpty(receUrl)) {
                loadChildDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
                    override fun onError(errCode: Int?, errMsg: String?) {

                    }

                    override fun onSuccess(response: LYHChatPatientStateResponse) {
                        receUrl += if (response.inquiry == null || response.inquiry?.prescriptionId != 0L) {
                            "/${response.inquiry?.prescriptionId}/0/3"
                        } else {
                            val curTime = System.currentTimeMillis() / 1000
                            val canWrite =
                                curTime <= response.inquiry!!.acceptTime + response.inquiry!!.prescribeCountDown
                            if (!canWrite && response.inquiry!!.status != 3) {
                                ToastUtils.showShort("已超时，不可以开处方")
                                return
                            } else {
                                if (response.inquiry?.medicalRecordSwitch == "on" && response.inquiry!!.medicalRecordId == 0L) {
                                    ToastUtils.showShort("请先写病历")
                                    return
                                }
                                "/0/$serviceId/3"
                            }
                        }
                        AppNavigator.goWebPage(this@IHTxtQueryActivity, receUrl, true)
                    }
                })
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_whole_share -> {
                showEndServiceDialog()
            }
        }
    }

    /**
     * Status 4 is sent as the end request. On success the local status becomes 4, the finish UI is
     * applied, the patient is told, and the detail is reloaded with no callback so that the
     * observer rebuilds the view.
     */
    private fun showEndServiceDialog() {
        if (endRequested) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle("结束服务")
            .setMessage("请确认本次服务已结束")
            .setPositiveButton("确定") { dialog: DialogInterface?, _: Int ->
                if (!endRequested) {
                    val serviceType = queryVM.queryDetail?.value?.inquiry?.type
                    // Without a loaded inquiry type there is nothing to send, so endRequested
                    // stays false and the dialog can be used again.
                    serviceType ?: return@setPositiveButton
                    endRequested = true
                    queryVM.operateQueryStatus(
                        serviceId,
                        serviceType,
                        4,
                        null,
                        object : ErrorCallback<Int> {
                            override fun onError(errCode: Int?, errMsg: String?) {
                                ToastUtils.showShort(errMsg)
                                endRequested = false
                            }

                            override fun onSuccess(status: Int) {
                                dataVM.setQueryStatus(4)
                                endRequested = false
                                setQueryFinshUIState()
                                updateStatusMsgToPat(4, null)
                                loadChildDetail(null)
                                dialog?.dismiss()
                            }
                        })
                }
            }
            .setNegativeButton("取消") { dialog: DialogInterface?, _: Int
                ->
                endRequested = false
                dialog?.dismiss()
            }.show()
    }

    /**
     * Cancels any running timer first, so repeated detail updates with status 3 replace the
     * countdown instead of stacking timers.
     */
    fun setCountTimer(time: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (time > 0) {
            binding?.tvTopTip?.visibility = View.VISIBLE
        }
        countDownTimer = object : CountDownTimer(time, 1000) {
            // Splits the remaining milliseconds into zero-padded hours, minutes and seconds. For
            // example, 3,725,000 ms gives hs=1, ms=(3,725,000−3,600,000)/60,000=2 and
            // ss=(125,000−120,000)/1000=5, which shows "01:02:05".
            override fun onTick(millisUntilFinished: Long) {
                //时
                val hs = (millisUntilFinished / (60 * 60 * 1000)).toInt()
                //分
                val ms =
                    (millisUntilFinished - hs.toLong() * 60 * 60 * 1000).toInt() / (60 * 1000)
                //秒
                val ss =
                    (millisUntilFinished - hs * 60 * 60 * 1000 - ms.toLong() * 60 * 1000).toInt() / 1000
                val hsl: String = if (hs < 10) {
                    "0$hs"
                } else {
                    hs.toString()
                }
                val msl: String = if (ms < 10) {
                    "0$ms"
                } else {
                    ms.toString()
                }
                val ssl: String = if (ss < 10) {
                    "0$ss"
                } else {
                    ss.toString()
                }
                val time = "$hsl:$msl:$ssl"
                binding.tvTopTip.text = "剩余时间：$time"
            }

            // When the timer runs out, the client marks the status as 4 and applies the finish UI.
            // It sends no end-service request here, unlike showEndServiceDialog.
            override fun onFinish() {
                countDownTimer = null
                dataVM.setQueryStatus(4)
                setQueryFinshUIState()
                AlertDialog.Builder(this@IHTxtQueryActivity)
                    .setTitle("结束服务")
                    .setMessage("本次咨询时间已到，系统将自动关闭会话")
                    .setPositiveButton(
                        "确定"
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Stops the countdown so that onFinish cannot fire after the service has already been ended
     * some other way.
     */
    override fun setQueryFinshUIState() {
        super.setQueryFinshUIState()
        countDownTimer?.cancel()
        if (!hasSetChatListEndTip) {
            hasSetChatListEndTip = true
            dataVM.pushMsgToList("ih_service_finish", 3)
        }
    }

    /**
     * Handles only events for this service type and serviceId. The gate clears canOperateQuery so
     * that repeated events are ignored until the flow ends. When face verification is on and the
     * doctor's setting status is 2, the flow hands off to the face-verify page and reopens the
     * gate. Otherwise the event type goes straight to handleVerifyType.
     */
    fun onEventMainThread(event: ServiceEvent) {
        if (event.serviceType == IMServiceType.TxtService.type && event.serviceId == serviceId) {
            if (canOperateQuery) {
                canOperateQuery = false
            } else {
                return
            }
            commonQueryVM.checkNeedFaceVerify { isOpen ->
                if (isOpen) {
                    commonQueryVM?.loadDoctorServiceSetting(object :
                        ErrorCallback<LYHGetInquiryResponse> {
                        override fun onError(errCode: Int?, errMsg: String?) {
                            canOperateQuery = true
                        }

                        override fun onSuccess(data: LYHGetInquiryResponse) {
                            val doctorServiceStatus = data.setting?.status
                            if (doctorServiceStatus != null && doctorServiceStatus == 2) {
                                AppNavigator.goToFaceVerify(
                                    this@IHTxtQueryActivity,
                                    event.type,
                                    serviceId,
                                    IMServiceType.TxtService.type,
                                    null
                                )
                                canOperateQuery = true
                            } else {
                                handleVerifyType(event.type)
                            }
                        }
                    })
                } else {
                    handleVerifyType(event.type)
                }
            }
        }
    }

    /**
     * Type 1 rejects and type 2 accepts. Reject uses the cached reject reasons when there are any,
     * and loads them otherwise. Any other type does nothing, and the gate stays as it was.
     */
    private fun handleVerifyType(type: Int?) {
        if (type == 1) {
            //人脸拒诊
            canOperateQuery = false
            var canHandle = false
            val reasonList = commonQueryVM?.rejectReasons?.value
            if (!reasonList.isNullOrEmpty()) {
                canHandle = true
                showRejectReasons(reasonList)
            }
            if (!canHandle) {
                commonQueryVM?.loadRejectReasons { reasons ->
                    showRejectReasons(reasons)
                }
            }
        } else if (type == 2) {
            //人脸通过
            canOperateQuery = false
            operateStatus(2, null)
        }
    }

    private fun showRejectReasons(reasonList: List<IhRejectBean>) {
        AppNavigator.popRejetDialog(
            this,
            reasonList
        ) { data ->
            if (!StringUtils.isEmpty(data)) {
                operateStatus(1, data)
            } else {
                canOperateQuery = true
            }
        }
    }

    /**
     * Results coming back from face verification. A rejection is handled at once, while an accept
     * is delayed by 500 ms before it runs through handleVerifyType.
     */
    fun onEventMainThread(event: FaceVerifyEvent?) {
        event ?: return
        if (event.serviceType == IMServiceType.TxtService.type && event.serviceId == serviceId) {
            if (event.type == 1) {
                //人脸拒诊
                handleVerifyType(event.type)
            } else if (event.type == 2) {
                //刷脸通过
                binding.flContainer.postDelayed({
                    onFaceVerifyResult(event)
                }, 500)
            }
        }
    }

    /**
     * Maps the flow type to the status sent to the server: 1 to 5 (reject) and 2 to 3 (accept).
     * Any other value gives 0, which shows a toast and reopens the gate.
     */
    private fun operateStatus(type: Int, reason: String?) {
        var realType = 0
        if (type == 1) {
            realType = 5
        } else if (type == 2) {
            realType = 3
        }
        if (realType == 0) {
            ToastUtils.showShort("接诊/拒诊的传参类型不对")
            canOperateQuery = true
            return
        }
        if (queryVM.queryDetail?.value?.inquiry?.type == null) {
            canOperateQuery = true
            return
        }
        queryVM.queryDetail?.value?.inquiry?.type?.let {
            queryVM.operateQueryStatus(
                serviceId,
                it,
                realType,
                reason,
                object : ErrorCallback<Int> {
                    override fun onError(errCode: Int?, errMsg: String?) {
                        canOperateQuery = true
                        ToastUtils.showShort(errMsg)
                        // Error code 7000 also closes the screen, provided the activity still
                        // exists.
                        if (errCode == 7000) {
                            if (AppNavigator.isActivityExist(this@IHTxtQueryActivity)) {
                                finish()
                            }
                        }
                        endRequested = false
                    }

                    override fun onSuccess(data: Int) {
                        // A successful reject closes the screen. A successful accept tells the
                        // patient about status 3, then calls setFragments(1) on the pager and
                        // reloads the detail, and the chat is refreshed only when an IM user is
                        // logged in.
                        if (type == 1) {
                            ToastUtils.showShort("退诊成功")
                            finish()
                        } else if (type == 2) {
                            ToastUtils.showShort("接诊成功")
                            updateStatusMsgToPat(3, null)
                            fragmentHolder?.setFragments(1)
                            loadChildDetail(object : ErrorCallback<LYHChatPatientStateResponse> {
                                override fun onError(errCode: Int?, errMsg: String?) {

                                }

                                override fun onSuccess(data: LYHChatPatientStateResponse) {
                                    if (ImSessionManager.isUserLogined()) {
                                        refreshTxtFragment()
                                    }
                                }
                            })
                        }
                        canOperateQuery = true
                    }
                })
        }
    }

    private fun onFaceVerifyResult(event: FaceVerifyEvent?) {
        handleVerifyType(event?.type)
    }
}
