/*
 * Hosts the shared chat screen: it binds the chat layout, attaches view models scoped to the host
 * activity, and leaves message loading, media buttons and a few checks to subclasses. Message
 * loads are reported through the msgAddedType LiveData; each positive value copies the subclass's
 * list into a local list, redraws it, and scrolls according to the type. Scrolling up to the top
 * asks the subclass for more. The audio button switches between typing and a press-to-record view
 * whose status codes drive a recording overlay. Actions that send or pick media go to the host
 * only when it is an IMChatBaseActivity.
 */
package com.zalralio.h_doctor.ui.chat.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatQueryFragmentBinding
import app.callback.ChatInputHandler
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.adapter.ChatMsgAdapter
import com.zalralio.h_doctor.adapter.PatientMediaAdapter
import com.zalralio.h_doctor.bean.ChatPatientMediaBean
import com.zalralio.h_doctor.ui.chat.component.AudioPlayer
import com.zalralio.h_doctor.ui.chat.vm.ChatPageStateViewModel
import com.zalralio.h_doctor.ui.chat.vm.GroupChatViewModel
import com.zalralio.h_doctor.ui.fragment.BaseFragment
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.KeyFragLinearManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.milazo.app.R

abstract class ImChatBaseFragment : BaseFragment(), View.OnClickListener, ChatInputHandler {
    lateinit var binding: ChatQueryFragmentBinding
    /**
     * Obtained in onCreateView from the activity's ViewModelProvider, so the activity and other
     * fragments using that provider share the same instance; stays null when no activity is
     * attached.
     */
    var dataVM: GroupChatViewModel? = null
    var commonImVM: ChatPageStateViewModel? = null
    /**
     * Stays false until the first positive msgAddedType arrives; until then the scroll listener
     * never asks for older pages.
     */
    private var hasNewMsg = false
    /**
     * Starts true and is cleared by each delivered load, so the scroll listener requests at most
     * one page at a time.
     */
    private var isLoading = true
    private var mediaAdapter: PatientMediaAdapter? = null
    /**
     * Filled by subclasses; setBottomMedia shows this list and, on later calls, only redraws it,
     * so it must be changed in place.
     */
    var mediaBeanList = ArrayList<ChatPatientMediaBean>()
    /**
     * Passed by reference to ChatMsgAdapter, so updates use clear and addAll on this same list
     * followed by a redraw, never a new list.
     */
    private val chatContentList = ArrayList<Any>()
    private var chatAdapter: ChatMsgAdapter? = null
    private var chatManager: KeyFragLinearManager? = null
    private var recordingDrawable: AnimationDrawable? = null
    /**
     * True while the press-to-record view replaces the text input; flipped by each tap on the
     * audio button.
     */
    private var isRecord = false
    // 滚动到列表末尾时使用的偏移量
    private val scrollEndOffset = -999999

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built without attaching to container; the fragment manager attaches the returned root.
        binding = ChatQueryFragmentBinding.inflate(inflater, container, false)
        activity?.let {
            // Both view models are scoped to the activity rather than the fragment, so they
            // outlive this fragment's view.
            dataVM = ViewModelProvider(it)[GroupChatViewModel::class.java]
            commonImVM = ViewModelProvider(it)[ChatPageStateViewModel::class.java]
            // Runs only after both view models exist, so subclasses may use them here.
            onChildCreateView(it)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any recording animation still running and drops the reference so it does not hold
        // the old view.
        if (null != recordingDrawable) {
            recordingDrawable?.stop()
            recordingDrawable = null
        }
    }

    open fun onChildCreateView(fragmentActivity: FragmentActivity) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return
        activity?.let {
            // Touching the list hides the keyboard and media panel; returning false lets the list
            // still scroll on that touch.
            binding.rcyList.setOnTouchListener { _: View?, _: MotionEvent? ->
                // 0：隐藏键盘
                AppNavigator.showOrHideKeyboard(
                    binding.etInput, 0
                )
                binding.rvMedia.visibility = View.GONE
                false
            }
            // Gaining focus hides the media panel so it and the keyboard are not shown together;
            // losing focus changes nothing.
            binding.etInput.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (!hasFocus) return@OnFocusChangeListener
                binding.rvMedia.visibility = View.GONE
            }
            binding.ivAudio.setOnClickListener(this)
            binding.tvSend.setOnClickListener(this)
            binding.ivLoadMedia.setOnClickListener(this)
            binding.tvQuit.setOnClickListener(this)
            binding.tvAccept.setOnClickListener(this)
            binding.llGoPatprofile.setOnClickListener(this)
            binding.llShowPatcase.setOnClickListener(this)
            // The press-to-record view reports back through onRecordStatusChanged and
            // onRecordLeftTimeChanged.
            binding.viewAudioPress.setChatInputHandler(this)
            onChildViewCreated()
            // Whenever the keyboard state changes, the list is scrolled to its end, but only once
            // messages and an adapter exist.
            commonImVM?.getKeyBordState()?.observe(it) { integer: Int ->
                if (chatContentList.size > 0 && null != binding.rcyList && null != chatAdapter) {
                    scrollListEnd()
                }
            }
            configMediaBts(it)
            // Runs last, after subclasses have set up views and media buttons, because it starts
            // the first load.
            initChat()
        }
    }

    abstract fun onChildViewCreated()
    private fun initChat() {
        if (activity == null) return
        activity?.let {
            // Type 1 means a page was loaded, 2 and 3 mean the list should jump to its end, and 3
            // also clears the typed text; zero or negative values are ignored.
            dataVM?.msgAddedType?.observe(it) { type ->
                if (type <= 0) return@observe
                hasNewMsg = true
                // A null list from the subclass skips the update entirely, leaving hasNewMsg set
                // but isLoading unchanged.
                val msgList = getChildLoadedMsgs()
                    ?: return@observe
                // The number of items gained: with 20 shown and 40 returned, a later page scrolls
                // to position 20.
                val lastPos = msgList.size - chatContentList.size
                // Must be read before the list is cleared; it tells the first load, which scrolls
                // to the end, from later pages.
                val firstIn = chatContentList.size == 0
                chatContentList.clear()
                chatContentList.addAll(msgList)
                refreshList()
                // Cleared for every delivered type, which re-enables paging from the scroll
                // listener.
                isLoading = false
                if (type == 1) {
                    if (firstIn) {
                        scrollListEnd()
                        onChatListFirstPageLoaded()
                    } else chatManager?.scrollToPositionWithOffset(lastPos, 0)
                    binding.loadingview.root.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                } else if (type == 2 || type == 3) {
                    scrollListEnd()
                    if (type == 3) binding.etInput.text.clear()
                }
            }
            // The observer is registered before this first refresh request is made.
            getMsgList(true)
        }
    }

    open fun onChatListFirstPageLoaded() {}
    fun doRefreshChatMsg() {
        if (activity == null) return
        activity?.let { getMsgList(true) }
    }

    /**
     * The subclass's full current message list; its contents replace chatContentList on every
     * update.
     */
    abstract fun getChildLoadedMsgs(): ArrayList<Any>?
    abstract fun getMsgList(isRefresh: Boolean)

    abstract fun configMediaBts(it: FragmentActivity)

    /**
     * 1 opens the album and 2 the camera, both through the host activity; other values do nothing
     * here, so overrides can add more.
     */
    open fun onMediaBtClick(what: Int) {
        if (what == 1) {
            // 选择了相册图片
            binding.rvMedia.visibility = View.GONE
            if (activity is IMChatBaseActivity) (activity as IMChatBaseActivity?)!!.goToAlbumn()
        } else if (what == 2) {
            //拍照
            binding.rvMedia.visibility = View.GONE
            if (activity is IMChatBaseActivity) (activity as IMChatBaseActivity?)!!.goToTakePhoto()
        }
    }

    private fun refreshList() {
        val activity = activity
        // The first call builds the layout manager, adapter and scroll listener once; later calls
        // only push the page type and redraw.
        if (chatAdapter == null && activity != null) {
            chatManager = KeyFragLinearManager(activity)
            binding.rcyList.layoutManager = chatManager
            chatAdapter = ChatMsgAdapter(chatContentList, activity)
            setConsultType()
            binding.rcyList.adapter = chatAdapter
            binding.rcyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only scrolling upward with dy below zero, and only after the first load, can
                    // trigger paging.
                    if (dy >= 0 || !hasNewMsg) return
                    val firstVisiblePosition = chatManager!!.findFirstVisibleItemPosition()
                    // Reaching the first item while no load is pending asks the subclass for an
                    // older page with isRefresh false.
                    if (firstVisiblePosition == 0 && !isLoading) {
                        isLoading = true
                        getMsgList(false)
                    }
                }
            })
        } else {
            setConsultType()
            chatAdapter?.notifyDataSetChanged()
        }
    }

    private fun scrollListEnd() {
        // Passes the last position together with scrollEndOffset; nothing happens while the list
        // is empty or before the manager exists.
        if (chatContentList.size > 0 && null != chatManager) chatManager!!.scrollToPositionWithOffset(
            chatContentList.size - 1,
            scrollEndOffset
        )
    }

    /**
     * Copies the current pageType value into the adapter; a missing view model, LiveData or value
     * leaves the adapter as it was.
     */
    private fun setConsultType() {
        if (null == commonImVM) return
        val pageType: LiveData<Int>? = commonImVM?.pageType
        if (pageType == null) return
        pageType.value?.let { chatAdapter?.setConsultType(it) }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            // The keyboard is hidden only when the panel is about to open; the panel's visibility
            // is then toggled.
            R.id.iv_load_media -> {
                if (binding.rvMedia.visibility == View.GONE) AppNavigator.showOrHideKeyboard(
                    binding.etInput,
                    0
                )
                binding.rvMedia.visibility =
                    if (binding.rvMedia.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Sends the current input text through the host; the input is cleared later when a
            // type 3 update arrives.
            R.id.tv_send -> if (activity is IMChatBaseActivity) (activity as IMChatBaseActivity?)!!.sendTxtMsg(
                binding.etInput.text.toString()
            )
            R.id.iv_audio -> {
                // The microphone request and the switch into recording are skipped when
                // canRecordAudio returns true; as it returns true by default, subclasses must
                // override it to allow recording.
                if (!isRecord && canRecordAudio()) {
                    ToastUtils.showShort("不支持录音")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Permission is requested only when entering recording mode; the mode switch below
                // does not wait for the result.
                if (!isRecord) PermissionUtils.permissionGroup("MICROPHONE")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: List<String>) {}
                        override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                        ) {
                            // Only permanent denial shows a dialog, whose confirm button opens the
                            // app's system settings; ordinary denial is silent.
                            if (permissionsDeniedForever.isNotEmpty()) {
                                this@ImChatBaseFragment.activity?.let { AlertDialog.Builder(it) }
                                    ?.let { builder ->
                                        builder.setMessage("麦克风权限被拒绝，需手动开启权限")
                                        builder.setPositiveButton(
                                            "确定"
                                        ) { dialog: DialogInterface?, which: Int ->
                                            PermissionUtils.launchAppDetailsSettings()
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                                        }
                                        builder.setNegativeButton("取消", null)
                                        builder.show()
                                    }
                            }
                        }
                    }).request()
                // Toggles between recording and typing; in recording mode the keyboard is hidden
                // and the press-to-record view replaces the input.
                isRecord = !isRecord
                if (isRecord) {
                    binding.ivAudio.setImageResource(R.drawable.iv_check_input)
                    binding.etInput.visibility = View.GONE
                    binding.viewAudioPress.visibility = View.VISIBLE
                    AppNavigator.showOrHideKeyboard(
                        binding.etInput, 0
                    )
                } else {
                    binding.ivAudio.setImageResource(R.drawable.iv_record_audio)
                    binding.etInput.visibility = View.VISIBLE
                    binding.viewAudioPress.visibility = View.GONE
                    // Returning to text puts the caret at the start, opens the keyboard and closes
                    // the media panel.
                    binding.etInput.setSelection(0)
                    // 1：弹出键盘
                    AppNavigator.showOrHideKeyboard(binding.etInput, 1)
                    binding.rvMedia.visibility = View.GONE
                }
            }
        }
        // Every exit from onClick reports the click once; the early return above reports it
        // itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 返回 true 时提示不支持录音
     */
    open fun canRecordAudio(): Boolean {
        // Returning true means recording is refused with a toast, both on the audio button and for
        // each status from the record view.
        return true
    }

    override fun onRecordStatusChanged(status: Int) {
        if (canRecordAudio()) {
            ToastUtils.showShort("不支持录音")
            return
        }
        // Codes 1 to 5 map to overlay states and 1001 uploads through the host; any other code is
        // ignored.
        when (status) {
            // 取消中
            3 -> {
                showRecordCancel()
            }
            // 开始录音
            1 -> {
                recordStart()
            }
            // 录音结束
            2 -> {
                clearRecordViewDelay()
            }
            // 录音时间太短或录音失败
            4, 5 -> {
                recordError(status)
            }
            // 录音可上传
            1001 -> {
                if (activity is IMChatBaseActivity) {
                    (activity as IMChatBaseActivity?)!!.uploadAudio()
                }
            }
            else -> {}
        }
    }

    override fun onRecordLeftTimeChanged(leftTime: Long) {
        binding.recordingLeftTimeTip.visibility = View.VISIBLE
        // leftTime is in milliseconds and is divided as a whole number, so 9500 shows 9 seconds.
        binding.recordingLeftTimeTip.text = "剩余录音时间:" + leftTime / 1000 + "秒"
    }

    private fun clearRecordViewDelay() {
        // The overlay stays up for 500 ms after recording ends before it is cleared.
        binding.root.postDelayed({ clearRecordView() }, 500)
    }

    private fun clearRecordView() {
        // Checked because the delayed task may run after the activity is gone.
        if (!AppNavigator.isActivityExist(activity)) return
        if (null != recordingDrawable) recordingDrawable!!.stop()
        recordingDrawable = null
        binding.rlRecordingTip.visibility = View.GONE
    }

    private fun recordError(status: Int) {
        // Stops the animation and shows the short-time icon with text chosen by status: 4 shows
        // too short, any other value shows failure.
        binding.root.post {
            if (null != recordingDrawable) recordingDrawable!!.stop()
            binding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short)
            binding.recordingTips.setTextColor(Color.WHITE)
            if (status == 4) binding.recordingTips.text =
                "说话时间太短" else binding.recordingTips.text = "录音失败"
        }
        // The overlay is hidden 1000 ms after the error is shown.
        binding.root.postDelayed({ binding.rlRecordingTip.visibility = View.GONE }, 1000)
    }

    private fun showRecordCancel() {
        binding.root.post {
            binding.recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel)
            binding.recordingTips.text = "松开手指，取消发送"
        }
    }

    private fun recordStart() {
        binding.root.post {
            // Any playback is stopped before the recording overlay appears.
            AudioPlayer.getInstance().stopPlay()
            binding.rlRecordingTip.visibility = View.VISIBLE
            binding.recordingIcon.setImageResource(R.drawable.recording_volume)
            // The animation is taken from the drawable just set, so it must be read after
            // setImageResource.
            recordingDrawable = binding.recordingIcon.drawable as AnimationDrawable
            if (null != recordingDrawable) recordingDrawable!!.start()
            binding.recordingTips.setTextColor(Color.WHITE)
            binding.recordingTips.text = "手指上滑，取消发送"
        }
    }

    /**
     * 底部媒体按钮列表
     */
    fun setBottomMedia() {
        // The first call builds a four-column grid and routes item clicks to onMediaBtClick; later
        // calls only redraw after mediaBeanList changes.
        if (null == mediaAdapter && activity != null) {
            binding.rvMedia.layoutManager = GridLayoutManager(activity, 4)
            mediaAdapter =
                PatientMediaAdapter(activity, mediaBeanList)
            binding.rvMedia.adapter = mediaAdapter
            mediaAdapter?.setOnOnMediaItemClickListener { what: Int ->
                this.onMediaBtClick(
                    what
                )
            }
        } else mediaAdapter!!.notifyDataSetChanged()
    }

    /**
     * Clears and locks the input and shows an ended hint; nothing here enables it again.
     */
    fun setInputDisable() {
        binding.etInput.text.clear()
        binding.etInput.isEnabled = false
        binding.etInput.hint = "已结束"
    }
}
