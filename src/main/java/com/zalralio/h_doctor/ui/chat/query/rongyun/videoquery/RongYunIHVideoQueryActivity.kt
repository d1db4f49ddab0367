/*
 * Runs the doctor's screen for one video consultation. It watches the service detail in queryVM
 * and copies its status into dataVM. From that status it builds the child fragments, a countdown
 * to the booked slot, or a slot picker. Accept and reject requests arrive as ServiceEvent or
 * FaceVerifyEvent through EventBus and pass an optional face-verify check. They then lead either
 * to the reject-reason dialog or to the duty picker, whose confirmation sends the accept request
 * with the chosen slot. canOperateQuery locks that flow while it runs, and the error, cancel and
 * result paths release it.
 */
package com.zalralio.h_doctor.ui.chat.query.rongyun.videoquery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callback.ErrorCallback
import app.callback.ProgressCallback
import pager.ChatFragmentPager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.bean.FaceVerifyEvent
import com.zalralio.h_doctor.bean.IhRejectBean
import com.zalralio.h_doctor.bean.PatientEndVideoEvent
import com.zalralio.h_doctor.models.LYHChatPatientVideoResponse
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.ui.ChatPatVideoActivity
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.query.QueryDetailFragment
import com.zalralio.h_doctor.ui.chat.vm.GroupMsgViewModel
import com.zalralio.h_doctor.ui.chat.vm.VideoViewModel
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.PermissionUtils2
import com.zalralio.h_doctor.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import de.greenrobot.event.EventBus
import event.NewMsgEvent
import event.ServiceEvent
import net.milazo.app.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

/**
 * Members used here but not declared here, such as serviceId, groupId, dataVM, commonQueryVM,
 * binding, titleView, countDownTimer and isFragmentLoaded, are inherited from IHQueryBaseActivity.
 */
class RongYunIHVideoQueryActivity : IHQueryBaseActivity(), View.OnLayoutChangeListener {
    /**
     * Third-column index of the last confirmed picker selection; only the picker's confirm
     * listener writes it.
     */
    private var selectedExtraIndex = 0
    /**
     * Picker positions preselected when the picker opens. loadDutySchedule sets them to the row
     * matching the slot already archived on the service; with no match they stay 0.
     */
    private var initialDutyIndex = 0
    private var initialTimeIndex = 0
    private var reservedSlot = 0
    /**
     * Stays null until loadDutySchedule finds at least one date with slots. handleReceptionResult
     * reads null as "no picker can be shown".
     */
    private var pickerView: OptionsPickerView<Any>? = null

    /**
     * Assigned in observeChildQuery; any earlier read throws because the property is lateinit.
     */
    lateinit var queryVM: VideoViewModel
    lateinit var rongyunChatVM: GroupMsgViewModel
    internal var childFragmentAdapter: ChatFragmentPager? = null
    /**
     * Id of the archived duty, once loadDutySchedule finds it in the schedule.
     */
    private var baseDutyId: Int = 0
    internal var isLoadingDetail = false
    /**
     * Ensures the finish message is pushed into the chat list once per activity, however often
     * setQueryFinshUIState runs.
     */
    var hasSetChatListEndTip = false
    /**
     * Both values are copied from videoDto.duration and baseDuration on every detail update.
     * doVideoChat refuses a call once callDuration reaches maxCallDuration, so 300 against 300 is
     * refused, and so are the defaults 0 and 0.
     */
    private var callDuration: Int = 0
    private var maxCallDuration: Long = 0

    /**
     * Makes the schedule observer fill the picker lists once. It is reset to false when the child
     * fragments are first set up.
     */
    private var dutyDataLoaded = false

    /**
     * Type 1 starts the reject flow and type 2 opens the duty picker. Any other value, null
     * included, does nothing and leaves canOperateQuery as the caller left it.
     */
    fun handleReceptionResult(type: Int?) {
        when (type) {
            1 -> {
                canOperateQuery = false
                var showedCachedReasons = false
                // Uses the reasons already cached in commonQueryVM. Only a missing or empty list
                // triggers a fetch, and the fetched list opens the same dialog.
                commonQueryVM?.rejectReasons?.value?.let { reasons ->
                    if (reasons.isNotEmpty()) {
                        showedCachedReasons = true
                        showRejectDialog(reasons)
                    }
                }
                if (!showedCachedReasons) {
                    commonQueryVM?.loadRejectReasons { reasons ->
                        showRejectDialog(reasons)
                    }
                }
            }
            2 -> {
                canOperateQuery = false
                // With no picker built yet, nothing can be shown, so operations are released at
                // once instead of staying locked.
                if (pickerView == null) {
                    canOperateQuery = true
                }
                pickerView?.show()
            }
        }
    }

    /**
     * Shown by the detail observer when the start time has passed with no call time, and by the
     * countdown when it finishes.
     */
    internal val reachedTimeTip: String = "已到达预约时间，请点击开启视频通话"

    var canOperateQuery = true
    /**
     * 1 shl 12 is 4096, the request code passed to PermissionUtils2 for the camera and microphone
     * check.
     */
    private val permissionRequestCode = 1 shl 12

    private fun showEndServiceDialog() {
        // Keeps a second tap from stacking dialogs: the flag is set when the load starts and
        // cleared on load error, on cancel, or on the end request's result.
        if (isLoadingDetail) {
            return
        }
        isLoadingDetail = true

        // The detail is fetched fresh, so the dialog text depends on the server's current stream
        // time rather than on a cached value.
        queryVM.loadQueryDetail(serviceId,
            object : ErrorCallback<LYHChatPatientVideoResponse> {
                override fun onError(errCode: Int?, errMsg: String?) {
                    isLoadingDetail = false
                }

                override fun onSuccess(data: LYHChatPatientVideoResponse) {
                    isLoadingDetail = true

                    // False only when videoDto exists and its streamTime is exactly 0. A missing
                    // detail or DTO counts as progress. For example, streamTime 0 gives the "no
                    // earnings" warning, while 120 gives the plain confirmation.
                    val actHasProg =
                        !(data.videoDetailVO != null
                            && data.videoDetailVO.videoDto != null
                            && data.videoDetailVO.videoDto.streamTime == 0L)
                    var content: String? = null
                    if (actHasProg) {
                        content = "请确认本次服务已结束"
                    } else {
                        content = "服务尚未完成，主动结束后将无法获得收益"
                    }
                    AlertDialog.Builder(this@RongYunIHVideoQueryActivity)
                        .setTitle("结束服务")
                        .setMessage(content)
                        .setOnCancelListener { isLoadingDetail = false }
                        .setPositiveButton("确定") { dialog, which ->
                            queryVM.operateQueryStatus(serviceId, 4, null, null, null, null, object : ErrorCallback<Int> {
                                override fun onError(errCode: Int?, errMsg: String?) {
                                    ToastUtils.showShort(errMsg)
                                    isLoadingDetail = false
                                }

                                override fun onSuccess(result: Int) {
                                    dataVM?.setQueryStatus(4)
                                    isLoadingDetail = false
                                    setQueryFinshUIState()
                                    // The patient is told of the status change only when the call
                                    // had stream time.
                                    if (actHasProg) {
                                        updateStatusMsgToPat(4, null)
                                    }
                                    EventBus.getDefault().post(PatientEndVideoEvent())
                                    // Reloads the detail so that the screen picks up the server's
                                    // state after ending.
                                    loadQueryDetail2(null)
                                    dialog?.dismiss()
                                }
                            })
                        }.setNegativeButton("取消", { dialog1, which1 ->
                            isLoadingDetail = false
                            dialog1.dismiss()
                        }).show()
                }
            })
    }

    /**
     * Requests the doctor's work dates and, on the first non-empty schedule, builds the picker
     * columns plus two lists that map picker positions back into the raw schedule. Runs from the
     * detail observer whenever the status is 2.
     */
    private fun loadDutySchedule() {
        queryVM.loadDocWorkDate(null)
        queryVM.docDutyDate?.observe(this) { data ->
            val dutyVOS = data?.dutyVOS
            // A null or empty schedule leaves dutyDataLoaded false, so a later non-empty value can
            // still build the lists.
            if (dutyVOS.isNullOrEmpty()) {
                return@observe
            }
            if (dutyDataLoaded) {
                return@observe
            }
            dutyDataLoaded = true
            // Null dates, dates without slots and null slots are skipped. Picker positions can
            // therefore differ from schedule positions, and dutyVoIndexes and dutyTimeIndexes
            // record the mapping.
            for (k in dutyVOS.indices) {
                val dutyVO = dutyVOS[k] ?: continue
                val dutys = dutyVO.dutys
                if (dutys.isNullOrEmpty()) {
                    continue
                }
                // For each date this builds slot labels as "start~end", a one-entry third column
                // holding that slot's accepted count, and each slot's index in dutys.
                val timeColumn = ArrayList<String>()
                val countColumn = ArrayList<MutableList<String>>()
                val timeIndexes = ArrayList<Int>()
                for (i in dutys.indices) {
                    if (dutys[i] == null) {
                        continue
                    }
                    val s = dutys[i].startTime
                    timeColumn.add("$s~${dutys[i].endTime}")
                    val countRow = mutableListOf("已约${dutys[i].acceptedCount}")
                    countColumn.add(countRow)
                    timeIndexes.add(i)
                    // With no detail loaded, the slot still gets its picker entry, but no
                    // preselection is tried for it.
                    val videoDetailVO = queryVM.queryDetail?.value?.videoDetailVO ?: continue
                    // A slot matches the archived booking only when its id and both date-time
                    // strings agree. For example, a localDate of D with startTime 09:00 must equal
                    // an archived startTime of "D 09:00".
                    if (videoDetailVO.dutyArchive.baseDutyId != dutys[i].id
                        || !TextUtils.equals(videoDetailVO.dutyArchive.startTime, "${dutyVO.localDate} ${dutys[i].startTime}")
                        || !TextUtils.equals(videoDetailVO.dutyArchive.endTime, "${dutyVO.localDate} ${dutys[i].endTime}")
                    ) {
                        continue
                    }
                    // k and i are positions in dutyVOS and dutys as received, counting any null
                    // entries skipped above; the initial indices are the row's picker positions.
                    initialDutyIndex = dutyDates.size
                    // dutyDates.size is read before this date is appended further down, so it is
                    // the position the date is about to get. timeColumn.size - 1 is the slot just
                    // added.
                    initialTimeIndex = timeColumn.size - 1
                    baseDutyId = videoDetailVO.dutyArchive.baseDutyId
                    selectedDutyIndex = k
                    selectedTimeIndex = i
                    "第一列：$initialDutyIndex ,第二列：$initialTimeIndex"
                }
                // A date whose slots were all null gets no picker row, which keeps the five lists
                // aligned.
                if (timeColumn.isEmpty()) {
                    continue
                }
                // The five lists are appended together, so index j in each of them refers to the
                // same date.
                dutyDates.add(dutyVO.localDate)
                dutyTimeOptions.add(timeColumn)
                dutyCountOptions.add(countColumn)
                dutyVoIndexes.add(k)
                dutyTimeIndexes.add(timeIndexes)
            }
            if (dutyDates.isNotEmpty()) {
                showDutyPicker()
            }
        }
    }

    /**
     * Every detail reload goes through here so it uses this activity's serviceId; callBack may be
     * null.
     */
    internal fun loadQueryDetail2(callBack: ErrorCallback<LYHChatPatientVideoResponse>?) {
        queryVM.loadQueryDetail(serviceId, callBack)
    }

    //刷新fragment
    fun refreshChatFragment() {
        // Only the last child fragment is checked. setupChildFragments adds the chat fragment
        // after the detail fragment, so the chat fragment is last when both are present.
        childFragmentAdapter?.run {
            childFragments?.run {
                if (this.size >= 1 && this[this.size - 1] is RongYunVideoQueryFragment) {
                    (this[this.size - 1] as RongYunVideoQueryFragment).doRefreshChatMsg()
                }
            }
        }
    }

    // Returns true (after showing a toast) when the action is no longer possible for this service
    fun checkActionAllowed(data: LYHChatPatientVideoResponse.VideoDetailVODTO?, type: Int): Boolean {
        // A missing detail or DTO returns false, meaning the action is not blocked.
        if (data == null || data.videoDto == null) {
            return false
        }

        // Suffix naming the refused action in the toast: type 1 is the summary, 2 the prescription
        // and 3 the medical record.
        val ms = when (type) {
            1 -> "，不可以上传小结"
            2 -> "，不可以开处方"
            3 -> "，不可以写病历"
            else -> ""
        }

        // Status 13 blocks every action.
        if (data.videoDto.status == 13) {
            ToastUtils.showShort("服务已结束$ms")
            return true
        }

        // Any other status except 3 blocks once the current epoch second passes the archived slot
        // end plus prescribeCountDown. For example, an end of T with a countdown of 600 blocks
        // from T+601 on.
        if (data.videoDto.status != 3
            && System.currentTimeMillis() / 1000 > DateUtil.getDateToTimeStamp(data.dutyArchive?.endTime) + data.prescribeCountDown
        ) {
            ToastUtils.showShort("已超时$ms")
            return true
        }
        return false
    }

    /**
     * Maps actionType 1 (reject) to status 5 and 2 (accept) to status 3, resolves the stored
     * selection against the raw schedule, and sends the request with that slot.
     */
    private fun operateQueryStatus2(actionType: Int, content: String?) {
        var status = 0
        status = when (actionType) {
            1 -> 5
            2 -> 3
            else -> 0
        }
        // Any other actionType is refused locally and releases the lock.
        if (status == 0) {
            ToastUtils.showShort("接诊/拒诊的传参类型不对")
            canOperateQuery = true
            return
        }
        // These stay empty and 0 unless both indices land on a non-null slot with a positive id
        // and both times set. In that case the request carries no slot.
        var selectStartTime = ""
        var selectEndTime = ""
        var baseDutyId = 0

        val docDutyDate = queryVM.docDutyDate?.value?.dutyVOS
        // selectedDutyIndex and selectedTimeIndex are positions in the raw dutyVOS and dutys, not
        // in the picker.
        selectedDutyIndex.let {
            if (docDutyDate != null && it < docDutyDate.size) {
                docDutyDate[it]?.run {
                    val date = this.localDate
                    val duty = this.dutys
                    selectedTimeIndex.let {
                        if (duty != null && it < duty.size) {
                            duty[it]?.let {
                                if (it.id > 0 && !StringUtils.isEmpty(it.startTime) && !StringUtils.isEmpty(it.endTime)) {
                                    baseDutyId = it.id
                                    selectStartTime = date + " " + it.startTime
                                    selectEndTime = date + " " + it.endTime
                                }
                            }
                        }
                    }
                }
            }
        }
        queryVM.operateQueryStatus(serviceId, status, content,
            baseDutyId,
            selectStartTime, selectEndTime,
            object : ErrorCallback<Int> {
                // Every error releases the lock. Error code 7000 also closes the screen if the
                // activity still exists.
                override fun onError(errCode: Int?, errMsg: String?) {
                    canOperateQuery = true
                    ToastUtils.showShort(errMsg)
                    val activity: Activity = this@RongYunIHVideoQueryActivity
                    if (7000 == errCode
                        && AppNavigator.isActivityExist(activity)
                    ) {
                        activity.finish()
                    }
                    isLoadingDetail = false
                }

                override fun onSuccess(result: Int) {
                    // A successful reject closes the screen. A successful accept tells the
                    // patient, switches the pager and reloads the detail.
                    if (actionType == 1) {
                        ToastUtils.showShort("退诊成功")
                        finish()
                    } else if (actionType == 2) {
                        ToastUtils.showShort("接诊成功")
                        updateStatusMsgToPat(3, null)
                        childFragmentAdapter?.setFragments(1)
                        val activity1 = this@RongYunIHVideoQueryActivity
                        loadQueryDetail2(object : ErrorCallback<LYHChatPatientVideoResponse> {
                            override fun onError(errCode: Int?, errMsg: String?) {}

                            override fun onSuccess(data: LYHChatPatientVideoResponse) {
                                // The chat fragment is refreshed after the reload only while the
                                // IM user is logged in.
                                if (ImSessionManager.isUserLogined()) {
                                    activity1.refreshChatFragment()
                                }
                            }
                        })
                    }
                    // Reached after either action succeeds, so the lock is always released on
                    // success.
                    canOperateQuery = true
                }
            })
    }

    /**
     * A non-empty reason is sent as the reject content. An empty one releases the lock without
     * sending anything.
     */
    private fun showRejectDialog(reasonList: List<IhRejectBean>) {
        AppNavigator.popRejetDialog(this, reasonList) {
            if (!StringUtils.isEmpty(it)) {
                operateQueryStatus2(1, it)
            } else {
                canOperateQuery = true
            }
        }
    }

    /**
     * Status 2 gets the detail fragment and then the chat fragment. Statuses 5, 6 and 8 get only
     * the detail fragment, and 3, 4 and 13 only the chat fragment. Any other status adds nothing
     * and leaves the screen as it is.
     */
    private fun setupChildFragments(data: LYHChatPatientVideoResponse?) {
        if (data == null || !AppNavigator.isActivityExist(this)) {
            return
        }
        val status = data.videoDetailVO.videoDto?.status ?: return
        val childFragmentList: ArrayList<Fragment> = ArrayList()
        if (status == 2 || status == 8 || status == 5 || status == 6) {
            childFragmentList.add(QueryDetailFragment.newInstance(IMServiceType.VideoService.type))
        }
        if (status == 2 || status == 3 || status == 4 || status == 13) {
            childFragmentList.add(RongYunVideoQueryFragment.newInstance())
        }
        if (childFragmentList.size <= 0) {
            return
        }
        // Existing fragments are removed and the message list cleared. The container then stays
        // hidden behind the loading image for 1000 ms before being shown again.
        val currentFragments = childFragmentAdapter?.childFragments
        if (currentFragments != null && currentFragments.size > 0) {
            binding.flContainer.visibility = View.GONE
            binding.ivLoading.visibility = View.VISIBLE
            dataVM?.clearGroupMsgList()
            shareView?.visibility = View.GONE
            for (fragment in currentFragments) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
            binding.flContainer.postDelayed({
                // The delayed task runs later, so it first checks that the activity still exists.
                if (AppNavigator.isActivityExist(this@RongYunIHVideoQueryActivity)) {
                    binding.flContainer.visibility = View.VISIBLE
                    binding.ivLoading.visibility = View.GONE
                }
            }, 1000L)
        } else {
            binding.ivLoading.visibility = View.GONE
        }
        // The page title is replaced with the patient profile name from the detail.
        childFragmentAdapter = ChatFragmentPager(supportFragmentManager, R.id.fl_container, childFragmentList)
        titleView.text = data.videoDetailVO?.profileArchive?.name
    }

    /**
     * Picker data built by loadDutySchedule; dates, slot labels and count entries line up by
     * picker position.
     */
    private val dutyDates: MutableList<String> = ArrayList()
    private val dutyTimeOptions: MutableList<MutableList<String>> = ArrayList()
    private val dutyCountOptions: MutableList<MutableList<MutableList<String>>> = ArrayList()
    /**
     * Map a picker date position to its index in dutyVOS, and a picker slot position to its index
     * in that date's dutys.
     */
    private val dutyVoIndexes: MutableList<Int> = ArrayList()
    private val dutyTimeIndexes: MutableList<MutableList<Int>> = ArrayList()
    /**
     * Positions in the raw schedule, read by operateQueryStatus2 when it builds the request.
     */
    private var selectedDutyIndex = 0
    private var selectedTimeIndex = 0
    private fun showDutyPicker() {
        // Confirming a slot stores the schedule positions of the chosen date and slot and the
        // third column index, and sends the accept request for that slot.
        pickerView = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            selectedDutyIndex = dutyVoIndexes[options1]
            // Both picker positions are mapped back into the raw schedule. For example, if
            // schedule date 0 had no slots, picker row 0 maps through dutyVoIndexes to schedule
            // index 1.
            selectedTimeIndex = dutyTimeIndexes[options1][options2]
            selectedExtraIndex = options3

            operateQueryStatus2(2, null)
        }
            .setTitleText("预约时间")
            .setContentTextSize(16)
            .setDividerColor(resources.getColor(R.color.color_e5e5e8))
            .setSelectOptions(initialDutyIndex, initialTimeIndex)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setSubmitColor(resources.getColor(R.color.red))
            .setTitleColor(resources.getColor(R.color.color_373747))
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setTextColorCenter(resources.getColor(R.color.color_373747))
            .setCancelText("取消")
            .isRestoreItem(true)
            .isCenterLabel(true)
            .setLineSpacingMultiplier(2.5f)
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setOutSideCancelable(false)
            .build()
        // The builder's own submit and cancel buttons get new listeners, so that confirming and
        // cancelling also handle the lock.
        val ok = pickerView?.findViewById(R.id.btnSubmit)
        ok?.setOnClickListener {
            // returnData hands the current selection to the listener above, which starts the
            // accept request; the request's result re-enables operations.
            pickerView?.returnData()
            pickerView?.dismiss()
        }
        val cancel = pickerView?.findViewById(R.id.btnCancel)
        // Cancel releases the lock. Taps outside the picker do not close it.
        cancel?.setOnClickListener {
            canOperateQuery = true
            pickerView?.dismiss()
        }
        // The casts pass the String lists to the picker typed as Any; the picker reads them by the
        // same positions that the index maps use.
        pickerView?.setPicker(dutyDates as List<Any>, dutyTimeOptions as List<List<Any>>, dutyCountOptions as List<List<List<Any>>>)
    }
    /**
     * callback is cast to the detail callback type. A ClassCastException is caught and leaves
     * nothing loaded.
     */
    override fun doLoadDetail(callback: Any?) {
        try{
            loadQueryDetail2(callback as ErrorCallback<LYHChatPatientVideoResponse>?)
        }catch (e:Exception){
            "快速问诊加载详情失败:$e"
        }
    }
    /**
     * Reloads the detail first. When adviceStatus is present, the summary opens if it is 0 or
     * more. Without it, the summary opens only when checkActionAllowed returns false. A missing
     * videoDetailVO does nothing.
     */
    override fun doOpenSummary() {
        loadQueryDetail2(object : ErrorCallback<LYHChatPatientVideoResponse> {
            override fun onError(errCode: Int?, errMsg: String?) {
            }

            override fun onSuccess(data: LYHChatPatientVideoResponse) {
                var hasAdviceStatus = false
                var flag = false
                data.videoDetailVO?.run {
                    if (adviceStatus != null) {
                        hasAdviceStatus = true
                        if (adviceStatus.toInt() >= 0) {
                            flag = true
                        }
                    }
                    if (!hasAdviceStatus) {
                        flag = !checkActionAllowed(data.videoDetailVO, 1)
                    }
                    if (flag) {
                        goSummary()
                    }
                }
            }
        })
    }

    /**
     * A call is allowed only while dataVM's status is 3, call time remains, and
     * AppConfig.launchCount is 0 or equals this serviceId. Otherwise a toast explains the refusal.
     */
    fun doVideoChat() {
        val status = dataVM?.queryStatus
        val rdctChart = (status?.value == 3)
        if (rdctChart) {
            if (callDuration >= maxCallDuration) {
                ToastUtils.showShort("通话已超时长，不可以进行视频通话")
                return
            }
            if (AppConfig.launchCount != 0 && AppConfig.launchCount != serviceId) {
                ToastUtils.showShort("视频中,请稍后尝试")
                return
            }
            // Camera and microphone must be granted before ChatPatVideoActivity starts; it
            // receives serviceId as the room id and type 2.
            PermissionUtils2.checkPermission(
                this, null,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                permissionRequestCode
            ) {
                startActivity(Intent(this, ChatPatVideoActivity::class.java).apply {
                    putExtra("chatvideo_roomid", serviceId)
                    putExtra("chatvideo_type", 2)
                })
            }
        } else {
            ToastUtils.showShort("不支持视频通话")
        }
    }

    /**
     * Uses the cached detail rather than reloading it. An empty base URL does nothing. An existing
     * record id is appended as "id/0/2". Otherwise, unless checkActionAllowed blocks type 3, the
     * page opens with "0/serviceId/2".
     */
    override fun goPatCase() {
        super.goPatCase()
        CertHelper.dealCert(this, 0, null) {
            AppNavigator.jumpWebDestPage(this, 124) {
                if (!StringUtils.isEmpty(it)) {
                    val vMod = queryVM.queryDetail?.value?.videoDetailVO
                    vMod?.run {
                        if (vMod.medicalRecordId != 0L) {
                            AppNavigator.goWebPage(this@RongYunIHVideoQueryActivity, "$it${vMod.medicalRecordId}/0/2", true)
                            return@jumpWebDestPage
                        }
                        if (this@RongYunIHVideoQueryActivity.checkActionAllowed(this, 3)) {
                            return@jumpWebDestPage
                        }
                        AppNavigator.goWebPage(this@RongYunIHVideoQueryActivity, "$it" + "0/${this@RongYunIHVideoQueryActivity.serviceId}/2", true)
                    }
                }
            }
        }
    }

    /**
     * Reloads the detail before deciding. An existing prescription opens "/id/0/6". Without one,
     * the time limits are checked, and a medical record is required when medicalRecordSwitch is
     * "on". Only then does "/0/serviceId/6" open.
     */
    override fun goToRecipe() {
        AppNavigator.jumpWebDestPage(this, 101) {
            val activity = this
            var temp = ""
            if (!StringUtils.isEmpty(it)) {
                temp = it ?: ""
                loadQueryDetail2(object : ErrorCallback<LYHChatPatientVideoResponse> {
                    override fun onError(errCode: Int?, errMsg: String?) {
                    }

                    override fun onSuccess(data: LYHChatPatientVideoResponse) {
                        val videoDetailVO = data.videoDetailVO
                        val content: String
                        if (videoDetailVO == null || videoDetailVO.prescriptionId != 0L) {
                            content = "/${videoDetailVO?.prescriptionId}/0/6"
                        } else {
                            if (checkActionAllowed(videoDetailVO, 2)) {
                                return
                            }
                            if (TextUtils.equals(videoDetailVO.medicalRecordSwitch, "on")
                                && videoDetailVO.medicalRecordId == 0L
                            ) {
                                ToastUtils.showShort("请先写病历")
                                return
                            }
                            content = "/0/${serviceId}/6"
                        }

                        temp = "${temp}$content"
                        AppNavigator.goWebPage(activity, temp, true)
                    }
                })
            }
        }
    }

    /**
     * Creates both view models and handles every detail update. It copies the status into dataVM,
     * loads the schedule on status 2, and on status 3 shows the start tip or a countdown. It also
     * copies the call durations and builds the fragments once per isFragmentLoaded reset.
     */
    override fun observeChildQuery() {
        //融云相关
        rongyunChatVM = ViewModelProvider(this).get(GroupMsgViewModel::class.java)
        queryVM = ViewModelProvider(this).get(VideoViewModel::class.java)
        queryVM.queryDetail?.observe(this) {
            it?.run {
                it.videoDetailVO?.videoDto?.run {
                    // The status is passed through toString().toInt() before it is compared or
                    // stored.
                    val status = this.status.toString().toInt()
                    dataVM?.setQueryStatus(status)
                    if (this.status.toString().toInt() == 2) {
                        loadDutySchedule()
                    }

                    if (this.status.toString().toInt() == 3) {
                        if (it.videoDetailVO?.dutyArchive != null) {
                            // The start time is in epoch seconds. A passed start with zero call
                            // duration shows the reached tip. A future start runs a countdown of
                            // the milliseconds left, so a start 100 s ahead gives about 100000 ms.
                            // A start of 0 or less does nothing.
                            val start = DateUtil.getDateToTimeStamp(it.videoDetailVO.dutyArchive!!.startTime)
                            if (start > 0 && start <= System.currentTimeMillis() / 1000) {
                                if (it.videoDetailVO != null && it.videoDetailVO.videoDto?.duration == 0) {
                                    binding.tvTopTip.text = reachedTimeTip
                                    binding.tvTopTip.visibility = View.VISIBLE
                                }
                            } else if (start > 0 && start > System.currentTimeMillis() / 1000) {
                                setCountTimer(start * 1000 - System.currentTimeMillis())
                            }
                        }
                    }
                }
            }

            it?.run {
                it.videoDetailVO?.videoDto?.run {
                    maxCallDuration = this.baseDuration
                    callDuration = this.duration
                }
            }

            // Fragments are built only for the first detail after isFragmentLoaded was cleared;
            // dutyDataLoaded is reset at the same time.
            if (!isFragmentLoaded) {
                isFragmentLoaded = true
                dutyDataLoaded = false
                setupChildFragments(it)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // The share view's id opens the end-service dialog.
            R.id.tv_whole_share -> showEndServiceDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "视频咨询"
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread method name.
     * Events for other services are ignored, and so is an event that arrives while a flow holds
     * the lock.
     */
    fun onEventMainThread(event: ServiceEvent) {
        if (event.serviceType != IMServiceType.VideoService.type || event.serviceId != serviceId)
            return

        if (!canOperateQuery) {
            return
        }
        canOperateQuery = false

        commonQueryVM?.checkNeedFaceVerify { needVerify ->
            if (needVerify) {
                commonQueryVM?.loadDoctorServiceSetting(object : ErrorCallback<LYHGetInquiryResponse> {
                    override fun onError(errCode: Int?, errMsg: String?) {
                        canOperateQuery = true
                    }
                    override fun onSuccess(data: LYHGetInquiryResponse) {
                        // A setting status of 2 sends the doctor to face verification with the
                        // event type and releases the lock. Any other value continues straight
                        // into handleReceptionResult.
                        if (data.setting?.status?.toString()?.toInt() == 2) {
                            AppNavigator.goToFaceVerify(this@RongYunIHVideoQueryActivity, event.type, serviceId, IMServiceType.VideoService.type, null)
                            canOperateQuery = true
                        } else {
                            handleReceptionResult(event.type)
                        }
                    }
                })
            } else {
                handleReceptionResult(event.type)
            }
        }
    }

    override fun onGetNewMsg(event: NewMsgEvent) {
        // Only messages for this group are pushed, tagged with type 2 and the video service type.
        if (event.msg != null && event.msg.groupId == groupId) {
            dataVM.pushNewGroupMsg(event.msg!!, 2, IMServiceType.VideoService.type)
        }
    }


    /**
     * The send result is ignored for audio and image messages.
     */
    override fun sendChildAudioMsg(message: V2TIMMessage) {
        dataVM.sendGroupMsg(
            message,
            IMServiceType.VideoService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(msgId: String?, progress: Int, desc: String?) {
                }

                override fun onSuccess(data: LYHImMsgBean) {
                }
            }
        )
    }

    override fun sendChildImgMsg(message: V2TIMMessage) {
        dataVM.sendGroupMsg(
            message,
            IMServiceType.VideoService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(msgId: String?, progress: Int, desc: String?) {
                }

                override fun onSuccess(data: LYHImMsgBean) {
                }
            }
        )
    }

    override fun sendChildTxtMsg(message: V2TIMMessage, txt: String) {
        dataVM.sendGroupMsg(
            message,
            IMServiceType.VideoService.type,
            object : ProgressCallback<LYHImMsgBean> {
                // Text sending is re-enabled on both outcomes, so one failure does not block later
                // texts.
                override fun onError(msgId: String?, progress: Int, desc: String?) {
                    canSendTxt = true
                }

                override fun onSuccess(data: LYHImMsgBean) {
                    canSendTxt = true
                }
            }
        )
    }

    /**
     * Cancels any running countdown and starts a new one that ticks every second.
     */
    fun setCountTimer(time: Long) {
        countDownTimer?.cancel()
        if (time > 0) {
            binding.tvTopTip.visibility = View.VISIBLE
        }
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is split into days, hours, minutes and seconds. For example,
                // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as the day count
                // followed by 01:01:01.
                val day: Long = millisUntilFinished / (24 * 60 * 60 * 1000)
                val hourms: Long =
                    millisUntilFinished - day * (24 * 60 * 60 * 1000)
                val hour = (hourms / (60 * 60 * 1000)).toInt()
                val minutems: Long = hourms - hour * (60 * 60 * 1000)
                val minute = (minutems / (60 * 1000)).toInt()
                val secondms: Long = minutems - minute * (60 * 1000)
                val second = (secondms / 1000).toInt()
                var rt: String =
                    (if (hour < 10) "0" + hour else "" + hour) + ":" + (if (minute < 10) "0" + minute else "" + minute) + ":" + (if (second < 10) "0" + second else "" + second)
                binding.tvTopTip.text = "剩余时间：$rt"
                if (day > 0) {
                    binding.tvTopTip.text =
                        "距离开始剩余时间:（${day}天 $rt）"
                } else {
                    binding.tvTopTip.text =
                        "距离开始剩余时间:（$rt）"
                }
            }

            // Clears the reference so later code sees no running timer, then shows the
            // reached-time tip.
            override fun onFinish() {
                countDownTimer = null
                binding.tvTopTip.text = reachedTimeTip
            }
        }
        countDownTimer?.start()
    }

    /**
     * Stops any countdown and pushes the finish message into the chat list once.
     */
    override fun setQueryFinshUIState() {
        super.setQueryFinshUIState()
        countDownTimer?.cancel()
        if (!hasSetChatListEndTip) {
            hasSetChatListEndTip = true
            rongyunChatVM.pushMsgToList("ih_service_finish", 3, {
                dataVM?.setMsgAddedType(it)
            })
        }
    }

    /**
     * Only events for this video service are handled. Type 1 is handled at once and type 2 after a
     * 500 ms delay; the lock is not touched here.
     */
    fun onEventMainThread(event: FaceVerifyEvent?) {
        if (event == null) {
            return
        }
        if (event.serviceType != IMServiceType.VideoService.type || event.serviceId != serviceId) {
            return
        }
        if (event.type == 1) {
            handleReceptionResult(event.type)
        } else if (event.type == 2) {
            binding.flContainer.postDelayed({
                handleReceptionResult(event.type)
            }, 500)
        }
    }

}
