/*
 * Runs the doctor side of a video consultation screen. It observes the video detail held by
 * VideoViewModel, and from its status it builds the pager fragments, the duty-time picker, the
 * start countdown and the group chat info. Accept and reject actions arrive as a ServiceEvent and
 * may pass through face verification. They then open either a reject-reason dialog or the time
 * picker, and submit through operateQueryStatus. The canOperateQuery flag lets only one
 * accept/reject flow run at a time: it is cleared when a flow starts and restored on the cancel,
 * error or finish paths. Ending the service and opening the summary, medical record or
 * prescription pages read the detail and check isOperationBlocked for status and deadline limits.
 */
package com.zalralio.h_doctor.ui.chat.query.videoquery

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.bean.FaceVerifyEvent
import com.zalralio.h_doctor.bean.IhRejectBean
import com.zalralio.h_doctor.bean.PatientEndVideoEvent
import com.zalralio.h_doctor.models.LYHChatPatientVideoResponse
import com.zalralio.h_doctor.models.LYHGetDoctorDutyResponse
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.ui.ChatPatVideoActivity
import com.zalralio.h_doctor.ui.chat.ChatInfo
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.base.ImChatBaseFragment
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.query.QueryDetailFragment
import com.zalralio.h_doctor.ui.chat.vm.VideoViewModel
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage

import app.callback.ErrorCallback
import app.callback.ProgressCallback

import pager.ChatFragmentPager

import de.greenrobot.event.EventBus

import event.NewMsgEvent
import event.ServiceEvent

import net.milazo.app.R

import java.util.ArrayList

/**
 * queryVM is lateinit and is assigned only in observeChildQuery, so any method in this class that
 * touches it before that call throws an uninitialized-property exception.
 */
class IHVideoQueryActivity : IHQueryBaseActivity(), View.OnLayoutChangeListener {


    /**
     * 根据操作类型弹出拒诊原因或接诊时间选择
     * @param type Int
     */
    fun onVerifyResult(type:Int?){
        // Type 1 is the reject path. It takes the operation lock, then uses the cached reject
        // reasons if the list is non-empty and fetches them otherwise.
        if (type == 1) {//拒诊
            canOperateQuery = false
            // Stays false when the cached list is null or empty, so the code falls through to
            // loading the reasons from the server.
            var returnHas = false
            commonQueryVM?.rejectReasons?.value?.let {
                if (it.isNotEmpty()) {
                    returnHas = true
                    showRejectDialog(it)
                }
            }
            if (!returnHas) {
                commonQueryVM?.loadRejectReasons {
                    showRejectReasons(it)
                }
            }
        }  else if (type == 2) {//接诊
            canOperateQuery = false
            // The picker exists only after initDutyDatePicker has received duty dates, which
            // happens only for status 2. Without it the lock is released at once so the doctor can
            // try again.
            if (timePicker != null) timePicker?.show() else canOperateQuery = true
        }
    }

    private fun showRejectReasons(list: List<IhRejectBean>) {
        showRejectDialog(list)
    }


    /**
     * isEndingService stops a second end dialog while one is showing. It is set when the detail
     * load starts, and cleared on load error, on cancel and after the end request finishes.
     */
    private fun confirmEndService() {
        // Blocks a second end-service flow while one is in progress, for example after a double
        // tap on the end button.
        if (isEndingService) return
        isEndingService = true
        // The detail is reloaded rather than read from cache, so the dialog text depends on the
        // latest streamTime.
        queryVM.loadQueryDetail(serviceId, object : ErrorCallback<LYHChatPatientVideoResponse> {
            override fun onError(errCode: Int?, errMsg: String?) {
                isEndingService = false
            }

            override fun onSuccess(data: LYHChatPatientVideoResponse) {
                isEndingService = true
                var title = "请确认本次服务已结束"
                var hasServiced = true
                // A streamTime of 0 means no video was streamed. The dialog then warns that ending
                // now forfeits income, and the status message to the patient is not sent later.
                if (data.videoDetailVO != null && data.videoDetailVO!!.videoDto != null && data.videoDetailVO!!.videoDto.streamTime == 0L) {
                    hasServiced = false
                    title = "服务尚未完成，主动结束后将无法获得收益"
                }
                val endDialog = AlertDialog.Builder(this@IHVideoQueryActivity)
                    .setTitle("结束服务")
                    .setMessage(title)
                    .setPositiveButton("确定") { dialog, which ->
                        queryVM.operateQueryStatus(serviceId, 4, null,null, null, null, object : ErrorCallback<Int> {
                            override fun onError(errCode: Int?, errMsg: String?) {
                                ToastUtils.showShort(errMsg)
                                isEndingService = false
                            }

                            override fun onSuccess(status: Int) {
                                // After a successful end, the screen updates its local status and
                                // its UI to finished. It tells the patient only if video was
                                // streamed, broadcasts PatientEndVideoEvent and reloads the
                                // detail.
                                dataVM?.setQueryStatus(4)
                                isEndingService = false
                                setQueryFinshUIState()
                                if (hasServiced) {
                                    updateStatusMsgToPat(4, null)
                                }
                                EventBus.getDefault().post(PatientEndVideoEvent())
                                loadDetail(null)
                                dialog?.dismiss()
                            }
                        })
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        isEndingService = false
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
            }
        })
    }

    /**
     * Passes the event type on unchanged, so a face-verification result follows the same reject
     * (1) or accept (2) path as a direct request.
     */
    private fun onFaceVerifyFailed(event: FaceVerifyEvent?) {
        onVerifyResult(event?.type)
    }



    /**
     * 提交问诊状态 接诊/拒诊
     * @param status Int 1 拒诊 2 接诊
     * @param rejectReason String? 拒诊原因，接诊时可为null
     */
    private fun submitQueryStatus(status: Int, rejectReason: String?) {
        // Maps the UI action to the status sent to the server: reject 1 becomes 5 and accept 2
        // becomes 3. Any other value stays 0, shows a toast and releases the lock.
        var queryStatus = 0
        when (status) {
            1 -> queryStatus = 5
            2 -> queryStatus = 3
        }
        if (queryStatus == 0) {
            ToastUtils.showShort("接诊/拒诊的传参类型不对")
            canOperateQuery = true
            return
        }
        // The duty slot is read from docDutyDate at the indices stored by onTimePicked. For
        // example, localDate "D" with a slot starting "09:00" and ending "10:00" sends "D 09:00"
        // and "D 10:00".
        val dateMap = queryVM.docDutyDate?.value
        val beans = dateMap?.dutyVOS
        var startTime = ""
        var endTime = ""
        var baseId = 0
        // If an index is out of range, the slot is null, its id is 0 or less, or a time is empty,
        // then baseId stays 0 and both times stay empty strings. That is what the reject path
        // usually sends.
        if (beans != null && beans.size > firstDutyIndex) {
            val dutyVOSDTO = beans[firstDutyIndex]
            if (dutyVOSDTO != null) {
                val localDate = dutyVOSDTO.localDate
                val times = dutyVOSDTO.dutys
                if (times != null && times.size > secondDutyIndex) {
                    if (times[secondDutyIndex] != null && times[secondDutyIndex].id > 0 && !StringUtils.isEmpty(times[secondDutyIndex].startTime) && !StringUtils.isEmpty(times[secondDutyIndex].endTime)) {
                        baseId = times[secondDutyIndex].id
                        startTime = localDate + " " + times[secondDutyIndex].startTime
                        endTime = localDate + " " + times[secondDutyIndex].endTime
                    }
                }
            }
        }
        // Error code 7000 also closes the screen, but only while the activity still exists. Every
        // error releases the operation lock.
        queryVM.operateQueryStatus(serviceId, queryStatus, rejectReason, baseId, startTime, endTime, object : ErrorCallback<Int> {
            override fun onError(errCode: Int?, errMsg: String?) {
                canOperateQuery = true
                ToastUtils.showShort(errMsg)
                if (errCode != null) {
                    if (errCode == 7000 && AppNavigator.isActivityExist(this@IHVideoQueryActivity)) {
                        this@IHVideoQueryActivity.finish()
                    }
                }
                isEndingService = false
            }

            override fun onSuccess(result: Int) {
                // A successful reject closes the screen, so no further UI update is needed.
                if (status == 1) {//退诊
                    ToastUtils.showShort("退诊成功")
                    this@IHVideoQueryActivity.finish()
                } else if (status == 2) {//接诊
                    ToastUtils.showShort("接诊成功")
                    updateStatusMsgToPat(3, null)
                    // After an accept, the pager switches its fragments. The detail is then
                    // reloaded, and the chat list refreshes only if the IM session is logged in.
                    fragmentPager?.setFragments(1)
                    loadDetail(object : ErrorCallback<LYHChatPatientVideoResponse> {
                        override fun onError(errCode: Int?, errMsg: String?) {}
                        override fun onSuccess(data: LYHChatPatientVideoResponse) {
                            if (ImSessionManager.isUserLogined()) {
                                refreshChatFragment()
                            }
                        }
                    })
                }
                // Releases the lock after either success branch; the failure path releases it in
                // onError.
                canOperateQuery = true
            }
        })
    }

    /**
     * The dialog gives back the chosen reason text, which onRejectReasonPicked then checks.
     */
    private fun showRejectDialog(list: List<IhRejectBean>){
        AppNavigator.popRejetDialog(this@IHVideoQueryActivity, list) { text ->
            onRejectReasonPicked(text)
        }
    }

    private fun onRejectReasonPicked(text: String?) {
        // An empty or null reason means the dialog closed without a choice. Nothing is submitted
        // and the lock is released.
        if (!StringUtils.isEmpty(text)) {
            submitQueryStatus(1, text)
        } else {
            canOperateQuery = true
        }
    }


    /**
     * Builds the fragments from the video status: the detail view for 2, 8, 5 or 6, and the chat
     * view for 2, 3, 4 or 13. For example, status 2 gives [detail, chat], status 3 gives [chat],
     * and status 7 gives nothing, so the pager is left as it was.
     */
    private fun setupQueryFragments(data: LYHChatPatientVideoResponse?) {
        if (data == null) return
        if (!AppNavigator.isActivityExist(this@IHVideoQueryActivity)) return
        if (data.videoDetailVO != null && data.videoDetailVO!!.videoDto != null) {
            val status = data.videoDetailVO!!.videoDto.status
            val fragments = ArrayList<Fragment>()
            //展示问诊详情
            if (status == 2 || status == 8 || status == 5 || status == 6) {
                fragments.add(QueryDetailFragment.newInstance(IMServiceType.VideoService.type))
            }
            //展示聊天界面
            if (status == 2 || status == 3 || status == 4 || status == 13) {
                fragments.add(VideoQueryFragment.newInstance())
            }
            if (fragments.size > 0) {
                val oldFragments: List<Fragment>? = fragmentPager?.childFragments
                // When a pager already exists, the container is hidden behind the loading view and
                // the group message list is cleared. Each old fragment is removed in its own
                // transaction, and the container is shown again 1000 ms later.
                if (oldFragments != null && oldFragments.size > 0) {
                    binding!!.flContainer.visibility = View.GONE
                    binding!!.ivLoading.visibility = View.VISIBLE
                    dataVM?.clearGroupMsgList()
                    if (shareView != null) {
                        shareView!!.visibility = View.GONE
                    }

                    for (f in oldFragments) {
                        supportFragmentManager.beginTransaction().remove(f).commit()
                    }
                    val binding = binding!!
                    binding.flContainer.postDelayed({ showBindingViews(this) }, 1000)
                } else {
                    binding!!.ivLoading.visibility = View.GONE
                }
                // The new pager takes the fragment list in the order built above.
                // refreshChatFragment depends on the chat fragment being last.
                fragmentPager = ChatFragmentPager(supportFragmentManager, R.id.fl_container, fragments)
                titleView.text = data.videoDetailVO?.profileArchive?.name
            }
        }
    }

    private fun showBindingViews(activity: IHVideoQueryActivity) {
        // This runs after a delay, so it does nothing if the activity has gone by then.
        if (!AppNavigator.isActivityExist(activity)) return
        activity.binding!!.flContainer.visibility = View.VISIBLE
        activity.binding!!.ivLoading.visibility = View.GONE
    }

    /**
     * Stays null until initDutyDatePicker builds it. onVerifyResult checks this to decide whether
     * accepting is possible.
     */
    private var timePicker: OptionsPickerView<Any>? = null

    /** 时间选择器相关 */
    private fun initTimePicker() {
        // A three-level picker of date, duty time range and booked count. Its select callback
        // stores the chosen indices and submits the accept.
        timePicker = OptionsPickerBuilder(this, { option1: Int, option2: Int, options3: Int, v: View? ->
            onTimePicked(
                option1,
                option2,
                options3
            )
        })
            .setTitleText("预约时间")
            .setContentTextSize(16)
            .setDividerColor(resources.getColor(R.color.color_e5e5e8))
            .setSelectOptions(pickedFirstIndex, pickedSecondIndex)
            .setBgColor(-1)
            .setTitleBgColor(-1)
            .setSubmitColor(resources.getColor(R.color.red))
            .setTitleColor(resources.getColor(R.color.color_373747))
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setTextColorCenter(resources.getColor(R.color.color_373747))
            .setCancelText("取消")
            .isRestoreItem(true)
            .isCenterLabel(true)
            .setLineSpacingMultiplier(2.5f)
            .setOptionsSelectChangeListener { option1: Int, option2: Int, option3: Int -> onOptionChanged(option1, option2, option3) }
            .setOutSideCancelable(false)
            .build()
        // Custom handlers replace the picker's defaults: cancel releases the operation lock, and
        // submit leaves it to the accept request's result.
        timePicker?.findViewById(R.id.btnSubmit)?.setOnClickListener{onPickerSubmit(it)}
        timePicker?.findViewById(R.id.btnCancel)?.setOnClickListener{onPickerCancel(it)}
        // The three lists are parallel. Entry i of dateList matches entry i of dutyTimeList and of
        // acceptedCountList, down to each inner slot.
        timePicker?.setPicker(dateList as List<Any>?, dutyTimeList as List<List<Any>>?, acceptedCountList as List<List<List<Any>>>?)

    }


    /**
     * These indices are read by submitQueryStatus to find the chosen duty slot. The third index is
     * only stored.
     */
    private fun onTimePicked(w: Int, x: Int, y: Int) {
        firstDutyIndex = w
        secondDutyIndex = x
        thirdDutyIndex = y
        //接诊
        submitQueryStatus(2, null)
    }

    private fun onOptionChanged(i: Int, first: Int, second: Int) {
    }


    private fun onPickerSubmit(v: View) {
        // returnData passes the current selection to the select callback given to the builder.
        // That callback leads to onTimePicked and the accept request.
        timePicker?.returnData()
        timePicker?.dismiss()
    }

    private fun onPickerCancel(v: View) {
        // Cancelling the picker ends the accept flow, so the lock is released here.
        canOperateQuery = true
        timePicker?.dismiss()
    }


    override fun doLoadDetail(callback: Any?) {
        try {
            // The cast checks only the outer callback type. The catch covers exceptions thrown
            // synchronously here, such as a callback of another class; errors of the async load do
            // not reach it.
            loadDetail(callback as ErrorCallback<LYHChatPatientVideoResponse>?)
        } catch (e: Exception) {
            // 加载详情失败时忽略
        }
    }

    /**
     * The summary opens when adviceStatus is present and at least 0. When it is null, the summary
     * opens only if isOperationBlocked(type 1) is false. For example, adviceStatus -1 opens
     * nothing and shows no toast.
     */
    override fun doOpenSummary() {
        var hasAdvice = false
        var canOpen = false
        loadDetail(object : ErrorCallback<LYHChatPatientVideoResponse> {
            override fun onError(errCode: Int?, errMsg: String?) {}
            override fun onSuccess(data: LYHChatPatientVideoResponse) {
                if (data != null && data.videoDetailVO != null) {
                    if (data.videoDetailVO!!.adviceStatus != null) {
                        hasAdvice = true
                        if (data.videoDetailVO!!.adviceStatus!!.toInt() >= 0) {
                            canOpen = true
                        }
                    }
                    if (!hasAdvice) canOpen = !isOperationBlocked(data.videoDetailVO, 1)
                    if (canOpen) goSummary()
                }
            }
        })
    }

    fun doVideoChat() {
        val queryStatus = dataVM?.queryStatus?.value
        // Video calls are allowed only while the locally stored status is 3. Every other status,
        // including none, gets the "not supported" toast.
        val hasAccetped = queryStatus != null && queryStatus == 3
        if (hasAccetped) {
            // duration and baseDuration are copied from videoDto on each detail update. For
            // example, 1800 used of 1800 allowed blocks the call.
            if (duration >= baseDuration) {
                ToastUtils.showShort("通话已超时长，不可以进行视频通话")
                return
            }

            val launchCount = AppConfig.launchCount
            // A launchCount of 0 or equal to this serviceId lets the call go ahead. Any other
            // value shows the "in a video, try later" toast.
            if (launchCount != 0 && launchCount != serviceId) {
                ToastUtils.showShort("视频中,请稍后尝试")
                return
            }

            val intent = Intent(this, ChatPatVideoActivity::class.java)
            // The room id passed is the serviceId, together with type 2.
            intent.putExtra("chatvideo_roomid", serviceId)
            intent.putExtra("chatvideo_type", 2)
            startActivity(intent)
        } else {
            ToastUtils.showShort("不支持视频通话")
        }
    }

    override fun goPatCase() {
        super.goPatCase()
        // platform is filled from dhPayment.platForm whenever the detail arrives. While it holds
        // -1, only a retry toast is shown.
        if (platform != -1) {
            CertHelper.dealCert(this@IHVideoQueryActivity, platform, null) {
                openCertPage()
            }
        } else {
            ToastUtils.showShort("稍后重试")
        }
    }

    private fun openCertPage() {
        // Page id 124 resolves a base route, which openMedicalRecordPage then completes.
        AppNavigator.jumpWebDestPage(this@IHVideoQueryActivity, 124) { text ->
            openMedicalRecordPage(text)
        }
    }

    override fun goToRecipe() {
        // Page id 101 resolves a base route, which openPrescriptionPage then completes.
        AppNavigator.jumpWebDestPage(this@IHVideoQueryActivity, 101) { text ->
            openPrescriptionPage(text)
        }
    }

    private fun openMedicalRecordPage(baseRouter: String?) {
        if (StringUtils.isEmpty(baseRouter)) return

        // Uses the cached detail and does not reload, so nothing opens if no detail has arrived
        // yet.
        val media = queryVM.queryDetail?.value?.videoDetailVO
        if(media == null)return

        var goPage = ""
        // With an existing record id, base "B/" and id 7 give "B/7/0/2". Without one, the type-3
        // limit is checked and the route becomes "B/0/<serviceId>/2".
        if(media.medicalRecordId != 0L){
            goPage = baseRouter + media.medicalRecordId + "/0/2"
        }else{
            //记录是否超过限制时间不能操作
            if (isOperationBlocked(media, 3)) return
            goPage = baseRouter + "0/" + serviceId + "/2"
        }
        goPage?.apply {
            AppNavigator.goWebPage(this@IHVideoQueryActivity, this,true)
        }
    }

    private fun openPrescriptionPage(baseRouter: String?) {
        if (StringUtils.isEmpty(baseRouter)) return
        var goPage: String = baseRouter!!
        // Reloads the detail before building the route, so the prescription and record ids are
        // current.
        loadDetail(object : ErrorCallback<LYHChatPatientVideoResponse> {
            override fun onError(errCode: Int?, errMsg: String?) {}
            override fun onSuccess(data: LYHChatPatientVideoResponse) {
                val media = data.videoDetailVO
                // With an existing prescription, id 9 gives the suffix "/9/0/6". Otherwise the
                // type-2 limit is checked, and a record is required first when medicalRecordSwitch
                // is "on".
                val suffix = if (media == null || media.prescriptionId != 0L) {
                    "/" + media?.prescriptionId + "/0/6"
                } else {
                    // Inside the anonymous callback, this return leaves onSuccess only, so no page
                    // opens.
                    if (isOperationBlocked(media, 2)) return
                    //需要先判断是否有病历 没有病历的话则去写病历
                    if (TextUtils.equals(media.medicalRecordSwitch, "on") && media.medicalRecordId == 0L) {
                        ToastUtils.showShort("请先写病历")
                        return
                    }
                    "/0/" + serviceId + "/6"
                }
                goPage += suffix
                AppNavigator.goWebPage(this@IHVideoQueryActivity, goPage,true)
            }
        })
    }

    /**
     * @param media
     * @param type 操作类型：1 上传小结 2 开处方 3 写病历
     * @return 是否已不可操作
     */
    fun isOperationBlocked(media: LYHChatPatientVideoResponse.VideoDetailVODTO?, type: Int): Boolean {
        // A missing detail or videoDto counts as not blocked. Any type other than 1, 2 or 3 just
        // gives an empty suffix on the toast text.
        if (media == null) {
            return false
        }

        val videoDto: LYHChatPatientVideoResponse.VideoDetailVODTO.VideoDtoDTO = media.videoDto ?: return false

        var extra = ""
        when (type) {
            1 -> {
                extra = "，不可以上传小结"
            }
            2 -> {
                extra = "，不可以开处方"
            }
            3 -> {
                extra = "，不可以写病历"
            }
        }

        val status = videoDto.status
        // Status 13 always blocks and shows a "service ended" toast. Status 3 is never
        // time-limited.
        if (status == 13) {
            ToastUtils.showShort("服务已结束$extra")
            return true
        }
        if (status != 3) {
            //查看当前时间
            val now = System.currentTimeMillis() / 1000
            //截止时间
            val endTime: Long = DateUtil.getDateToTimeStamp(media.dutyArchive?.endTime)
            val prescribeTime: Long = media.prescribeCountDown
            // The check is in seconds: the operation is blocked after the duty end time plus
            // prescribeCountDown. For example, with end 1000 and countdown 600, now 1700 is
            // blocked and now 1500 is allowed.
            if (now > endTime + prescribeTime) {
                ToastUtils.showShort("已超时$extra")
                return true
            }
        }
        return false
    }






    /**
     * secondDutyIndex and firstDutyIndex index into the duty lists. They are set by onTimePicked
     * or by the pre-selection match, and read by submitQueryStatus.
     */
    private var secondDutyIndex = 0
    private var thirdDutyIndex = 0
    private var baseDutyId=0

    private var duration = 0
    private var baseDuration:Long = 0

    /**
     * Stops the duty observer from appending the lists a second time on later emissions. It is
     * reset when the fragments are first set up.
     */
    private var dutyLoaded = false

    private var  firstDutyIndex = 0
    private val arriveTip = "已到达预约时间，请点击开启视频通话"

    /**
     * The picker's three parallel levels, filled once by initDutyDatePicker and never cleared.
     */
    private val dateList = ArrayList<String>()
    private val dutyTimeList = ArrayList<List<String>>()
    private val acceptedCountList = ArrayList<List<List<String>>>()

    lateinit var queryVM: VideoViewModel



    /**
     * Each detail emission updates the platform, the status, the duty picker when status is 2, the
     * countdown or arrival tip when status is 3, the call durations and the group chat info. The
     * fragments are set up only on the first emission that carries videoConsultationExt.
     */
    override fun observeChildQuery(){
        queryVM = ViewModelProvider(this).get(VideoViewModel::class.java)
        queryVM.queryDetail?.observe(this) { response ->
            response.videoDetailVO?.dhPayment?.let { dhPayment ->
                platform = dhPayment.platForm.toInt()
            }
            response.videoDetailVO?.videoDto?.let { videoDto ->
                val status = videoDto.status.toInt()
                dataVM.setQueryStatus(status)

                if (status == 2) {
                    initDutyDatePicker()
                }

                if (status == 3) {
                    response.videoDetailVO?.dutyArchive?.let { dutyArchive ->
                        val startTimestamp = DateUtil.getDateToTimeStamp(dutyArchive.startTime)
                        // Timestamps here are in seconds. A start time already passed shows the
                        // arrival tip, but only when no call time has been used; a future start
                        // time starts a countdown in milliseconds.
                        if (startTimestamp > 0 && startTimestamp <= System.currentTimeMillis() / 1000) {
                            val needShow = response.videoDetailVO?.videoDto?.duration == 0
                            if (needShow) {
                                binding!!.tvTopTip.text = arriveTip
                                binding?.tvTopTip?.visibility = View.VISIBLE
                            }
                        } else if (startTimestamp > 0 && startTimestamp > System.currentTimeMillis() / 1000) {
                            setCountTimer(startTimestamp * 1000 - System.currentTimeMillis())
                        }
                    }
                }
            }

            response.videoDetailVO?.videoDto?.let { videoDto ->
                //可聊总时长
                baseDuration = videoDto.baseDuration
                //已聊总时长
                duration = videoDto.duration
            }

            response.videoDetailVO?.videoConsultationExt?.let { ext ->
                //设置群聊信息
                groupId = ext.groupId
                // The group id is stored before the fragments are built, and onGetNewMsg later
                // uses it to filter incoming messages.
                commonImVM.setGroupId(groupId)
                val chatInfo = ChatInfo().apply {
                    this.chatType = ChatInfo.TYPE_GROUP
                    this.targetId = this@IHVideoQueryActivity.groupId
                }
                dataVM.setMsgChatInfo(chatInfo)
                // isFragmentLoaded stops later detail updates from rebuilding the pager.
                if (!isFragmentLoaded) {
                    isFragmentLoaded = true
                    dutyLoaded = false
                    setupQueryFragments(response)
                }
            }
        }
    }

    private fun loadDetail(callback: ErrorCallback<LYHChatPatientVideoResponse>?) {
        queryVM.loadQueryDetail(serviceId, callback)
    }

    //接诊后 聊天界面数据刷新
    private fun refreshChatFragment() {
        // Refreshes messages only when the last pager fragment is the chat view, which
        // setupQueryFragments places last.
        fragmentPager?.let {
            it.childFragments?.let {
                if(it.size>=1){
                    if(it.get(it.size - 1) is VideoQueryFragment){
                        (it.get(it.size - 1) as ImChatBaseFragment).doRefreshChatMsg()
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // In this screen, the share view's click starts the end-service confirmation.
            R.id.tv_whole_share -> {
                confirmEndService()
            }
        }
    }
//===========================================IM相关========================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "视频咨询"
    }

    override fun onGetNewMsg(event: NewMsgEvent) {
        if (event.msg != null) {
            // Only messages for this consultation's group are added. Messages for other groups, or
            // with a null msg, are dropped.
            if (event.msg!!.groupId == groupId) {
                dataVM?.pushNewGroupMsg(event.msg, 2, IMServiceType.VideoService.type)
            }
        }
    }

    /**
     * 发送语音消息回调
     * @param message
     */
    override fun sendChildAudioMsg(message: V2TIMMessage) {
        dataVM?.sendGroupMsg(message, IMServiceType.VideoService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {}
            override fun onError(errCode: String?, errCodeRes: Int, errMsg: String?) {}
        })
    }

    override fun sendChildTxtMsg(message: V2TIMMessage, txt: String) {
        dataVM?.sendGroupMsg(message, IMServiceType.VideoService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {
                // canSendTxt is reset on both success and failure, so the next text can be sent
                // either way.
                canSendTxt = true
            }

            override fun onError(errCode: String?, errCodeRes: Int, errMsg: String?) {
                canSendTxt = true
            }
        })
    }

    /**
     * 发送图片消息的回调
     * @param message V2TIMMessage
     */
    override fun sendChildImgMsg(message: V2TIMMessage) {
        dataVM?.sendGroupMsg(message, IMServiceType.VideoService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {}
            override fun onError(errCode: String?, errCodeRes: Int, errMsg: String?) {}
        })
    }







    /**
     * The lock for accept and reject flows. It is cleared when a flow starts, and picker cancel,
     * an empty reason, request results and verification hand-off restore it.
     */
    var canOperateQuery = true
    fun onEventMainThread(event: ServiceEvent) {
        if (event.serviceType == IMServiceType.VideoService.type && event.serviceId == serviceId) {
            if (!canOperateQuery) return
            canOperateQuery = false
            // When face verification is needed and the service setting status is 2, the
            // verification page opens and the lock is released. Its result returns later through
            // FaceVerifyEvent; in every other case the dialog opens directly.
            commonQueryVM.checkNeedFaceVerify { isNeedVerify ->
                // 不需要人像认证则弹框接诊拒诊
                if(!isNeedVerify){
                    onVerifyResult(event.type)
                }else{
                    commonQueryVM?.loadDoctorServiceSetting(object : ErrorCallback<LYHGetInquiryResponse> {
                        override fun onError(errCode: Int?, errMsg: String?) {
                            canOperateQuery = true
                        }
                        override fun onSuccess(data: LYHGetInquiryResponse) {
                            if (data.setting != null && data.setting!!.status == 2) {
                                AppNavigator.goToFaceVerify(
                                    this@IHVideoQueryActivity,
                                    event.type,
                                    serviceId,
                                    IMServiceType.VideoService.type,
                                    null
                                )
                                canOperateQuery = true
                            } else {
                                onVerifyResult(event.type)
                            }
                        }
                    })
                }
            }
        }
    }

    private var fragmentPager: ChatFragmentPager? = null
    /**
     * Only this class can change it; it is read from outside.
     */
    var isEndingService = false
        private set

    /**
     * Makes sure the finish message is added to the chat list only once, even if the finished
     * state is applied several times.
     */
    var hasSetChatListEndTip = false

    fun onEventMainThread(event : FaceVerifyEvent?) {
        if (event?.serviceType == IMServiceType.VideoService.type && event?.serviceId == serviceId) {
            // Type 2 runs after a 500 ms delay and type 1 at once. Both take the same path into
            // onVerifyResult.
            if (event?.type == 2) {//通过
                binding!!.flContainer.postDelayed({
                    onFaceVerifyFailed(event)
                }, 500)
            }else if (event?.type == 1) {
                onFaceVerifyFailed(event)
            }
        }
    }


    fun setCountTimer(duration: Long) {
        // Cancels any earlier timer first, so only one countdown updates tvTopTip.
        countDownTimer?.cancel()
        if (duration > 0) binding?.tvTopTip?.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                countDownTimer = null
                // When the countdown ends, the tip switches to the arrival prompt.
                binding!!.tvTopTip.text = arriveTip
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second, which
                // displays as "距离开始剩余时间:（1天 01:01:01）". Fields below 10 are zero-padded.
                val day = millisUntilFinished / (24 * 60 * 60 * 1000)
                val hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                val min = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
                val second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000
                val timer =
                    StringBuilder().append(if (hour < 10) "0$hour" else hour).append(':').append(if (min < 10) "0$min" else min).append(':').append(if (second < 10) "0$second" else second).toString()
                binding!!.tvTopTip.text = "剩余时间：$timer"
                if (day > 0) {
                    binding!!.tvTopTip.text = "距离开始剩余时间:（" + day + "天 " + timer + "）"
                } else {
                    binding!!.tvTopTip.text = "距离开始剩余时间:（$timer）"
                }
            }
        }
        countDownTimer?.start()
    }

    override fun setQueryFinshUIState() {
        super.setQueryFinshUIState()
        // Stops the countdown so it does not overwrite the top tip after the service has finished.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (!hasSetChatListEndTip) {
            hasSetChatListEndTip = true
            dataVM?.pushMsgToList("ih_service_finish", 3)
        }
    }

    private fun initDutyDatePicker() {
        // Requests the duty dates and builds the picker lists from the first non-empty response.
        queryVM.loadDocWorkDate(null)
        queryVM.docDutyDate?.observe(this) { dutyResponse: LYHGetDoctorDutyResponse? ->
            val dutyVOSDTOS: List<LYHGetDoctorDutyResponse.DutyVOSDTO> = dutyResponse?.dutyVOS?:ArrayList()
            if (dutyVOSDTOS.isNullOrEmpty()) return@observe
            if (dutyLoaded) return@observe
            dutyLoaded = true
            for (i in dutyVOSDTOS.indices) {
                // Null days and null slots still add empty entries, so the list indices stay
                // aligned with dutyVOS. submitQueryStatus relies on this alignment when it reads
                // the slot back.
                if (dutyVOSDTOS[i] == null) {
                    dateList.add("")
                    dutyTimeList.add(ArrayList())
                    acceptedCountList.add(ArrayList())
                    continue
                }
                dateList.add(dutyVOSDTOS[i].localDate)
                val dutysBeans = dutyVOSDTOS[i].dutys
                if (dutysBeans.isNullOrEmpty()) {
                    dutyTimeList.add(ArrayList())
                    acceptedCountList.add(ArrayList())
                    continue
                }
                val timeList: MutableList<String> = ArrayList()
                val countList: MutableList<List<String>> = ArrayList()
                for (j in dutysBeans.indices) {
                    if (dutysBeans[j] == null) {
                        timeList.add("")
                        countList.add(ArrayList())
                        continue
                    }
                    timeList.add(dutysBeans[j].startTime + "~" + dutysBeans[j].endTime)
                    val innerCountList: MutableList<String> = ArrayList()
                    innerCountList.add("已约" + dutysBeans[j].acceptedCount)
                    countList.add(innerCountList)
                    // A slot is pre-selected only when its id equals the archive's baseDutyId and
                    // both "localDate startTime" and "localDate endTime" match the archive strings
                    // exactly.
                    if (queryVM.queryDetail?.value != null
                        && queryVM.queryDetail.value!!.videoDetailVO != null
                        && queryVM.queryDetail.value!!.videoDetailVO!!.dutyArchive.baseDutyId == dutysBeans[j].id
                        && TextUtils.equals(
                            queryVM.queryDetail.value!!.videoDetailVO!!.dutyArchive.startTime,
                            dutyVOSDTOS[i].localDate + " " + dutysBeans[j].startTime
                        )
                        && TextUtils.equals(
                            queryVM.queryDetail.value!!.videoDetailVO!!.dutyArchive.endTime,
                            dutyVOSDTOS[i].localDate + " " + dutysBeans[j].endTime
                        )
                    ) {

                        this.pickedFirstIndex = i
                        this.pickedSecondIndex = j
                        this.baseDutyId = queryVM.queryDetail.value?.videoDetailVO?.dutyArchive?.baseDutyId?:0

                        firstDutyIndex = pickedFirstIndex
                        secondDutyIndex = pickedSecondIndex

                        var pickID =
                            "第一列：" + this.pickedFirstIndex.toString() + " ,第二列：" + this.pickedSecondIndex.toString()
                    }
                }

                dutyTimeList.add(timeList)
                acceptedCountList.add(countList)
            }
            // The picker is built only after all three lists are complete, so setPicker and the
            // pre-selection see the final data.
            initTimePicker()
        }
    }



    /**
     * The picker's initial selection. It stays (0, 0) unless a slot matched the current duty
     * archive.
     */
    private var pickedFirstIndex = 0
    private var pickedSecondIndex = 0
    private var pickedThirdIndex = 0
}
