/*
 * Extends the shared chat fragment with consultation behaviour. On view creation it takes a
 * CommonQueryViewModel from the host activity, swaps the send and media controls as text is typed,
 * and follows the consultation status to set the label and the input state. configMediaBts fills
 * mediaBeanList for the page type, then observes the doctor service setting, which removes or
 * inserts the recipe (4) and case (6) buttons and asks an IHQueryBaseActivity host to reload
 * details. Subclasses decide whether the case button may be added and supply their own detail
 * observers. Button taps go to host-activity methods, and album and camera work only while status
 * is 3.
 */
package com.zalralio.h_doctor.ui.chat.base

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.query.rongyun.videoquery.RongYunIHVideoQueryActivity
import com.zalralio.h_doctor.ui.chat.query.videoquery.IHVideoQueryActivity
import com.zalralio.h_doctor.ui.chat.vm.CommonQueryViewModel
import com.zalralio.h_doctor.ui.chat.vm.QueryMediaBt

abstract class QueryChatBaseFragment : ImChatBaseFragment(), View.OnClickListener {
    /**
     * Stays null if no activity is attached when onChildViewCreated runs; every later use goes
     * through ?., so those calls are then skipped.
     */
    var commonQueryVM: CommonQueryViewModel? = null

    /**
     * Asked only when the setting status is 2, no case button is present and the page type is text
     * or video service; false keeps the case button out.
     */
    abstract fun doSetPatCaseBt(): Boolean
    /**
     * Called after the setting observer is registered, with the same activity as the lifecycle
     * owner.
     */
    abstract fun observeQueryDetail(activity: FragmentActivity)

    override fun onChildViewCreated() {
        activity?.let {
            // Using the activity as the owner lets the host activity and sibling fragments share
            // this same view model instance.
            commonQueryVM = ViewModelProvider(it).get(CommonQueryViewModel::class.java)
        }
        // Matches the empty-input branch of the watcher below, which only runs once the text
        // changes.
        binding.ivLoadMedia.visibility = View.VISIBLE
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                // Typing hides ivLoadMedia and rvMedia and shows tvSend. Clearing the text brings
                // back ivLoadMedia but leaves rvMedia hidden.
                if (binding.etInput.text.isNotEmpty()) {
                    binding.ivLoadMedia.visibility = View.GONE
                    binding.rvMedia.visibility = View.GONE
                    binding.tvSend.visibility = View.VISIBLE
                } else {
                    binding.ivLoadMedia.visibility = View.VISIBLE
                    binding.tvSend.visibility = View.GONE
                }
            }
        })

        /* 观察问诊状态 */
        setQueryStateObserver()
    }

    /** 配置当前服务  底部的功能按钮 可以使用的情况*/
    override fun configMediaBts(activity: FragmentActivity) {
        // Without a page type nothing is configured, not even the dynamic buttons or the setting
        // observer.
        val pageType = commonImVM?.pageType?.value ?: return

        val btList = commonQueryVM?.getMediaBtList(pageType)
        // A null list leaves the current mediaBeanList as it is, but the dynamic step below still
        // runs.
        if (btList != null) {
            mediaBeanList.clear()
            mediaBeanList.addAll(btList)
            setBottomMedia()
        }
        setDynamicMediaBts(activity)
    }

    /** 设置动态变化的 Bt */
    private fun setDynamicMediaBts(activity: FragmentActivity) {
        /* 观察处方病历是否可以使用 */
        commonQueryVM?.loadDoctorServiceSetting(null)
        // Status 1 strips buttons, status 2 restores any that are missing, and any other value,
        // null included, only triggers the reload below.
        commonQueryVM?.doctorServiceSetting?.observe(activity, Observer { settingBean ->
            if (settingBean?.status == 1) {
                /* 移除处方(4)和病历(6)按钮 */
                val iterator = mediaBeanList.iterator()
                // Lets the redraw be skipped when neither button was in the list.
                var hasRemove = false
                while (iterator.hasNext()) {
                    val b = iterator.next()
                    if (b.type == 4 || b.type == 6) {
                        iterator.remove()
                        hasRemove = true
                    }
                }
                if (hasRemove) {
                    setBottomMedia()
                }
            } else if (settingBean?.status == 2) {
                var needAddRecipe = true
                var needPatCase = true
                mediaBeanList.forEach {
                    if (it.type == 4) {
                        needAddRecipe = false
                    } else if (it.type == 6) {
                        needPatCase = false
                    }
                }
                if (needAddRecipe) {
                    // Recipe goes before the last entry; for example, with 5 buttons addPos is 4,
                    // so the former last button stays last. An empty list uses index 0.
                    val addPos = if (mediaBeanList.size - 1 >= 0) mediaBeanList.size - 1 else 0
                    mediaBeanList.add(addPos, QueryMediaBt.Recipe.type)
                }
                if (needPatCase) {
                    val isTxtService = (commonImVM?.pageType?.value == IMServiceType.TxtService.type)
                    val isVideoService =
                        (commonImVM?.pageType?.value == IMServiceType.VideoService.type)
                    if (isTxtService || isVideoService) {
                        if (doSetPatCaseBt()) {
                            // Case goes two from the end. For example, 5 buttons plus recipe makes
                            // 6, so case lands at index 4, just before recipe and the last button.
                            // With one button, size minus 2 is -1, so index 0 is used instead.
                            val addPos = if (mediaBeanList.size - 2 >= 0) {
                                mediaBeanList.size - 2
                            } else {
                                mediaBeanList.size - 1
                            }
                            mediaBeanList.add(addPos, QueryMediaBt.PatCase.type)
                        }
                    }
                }
                // Redraws in status 2 even when nothing was added.
                setBottomMedia()
            }
            /* 重新加载 */
            if (activity is IHQueryBaseActivity) {
                // Runs for every emitted setting, whatever its status.
                activity.doLoadDetail(null)
            }
        })
        observeQueryDetail(activity)
    }


    /** 是否可以录制语音 */
    override fun canRecordAudio(): Boolean {
        // A null status also allows recording.
        return dataVM?.queryStatus?.value != 3
    }

    /** 问诊信息聊天记录 */
    override fun getChildLoadedMsgs(): ArrayList<Any>? {
        return dataVM?.groupMsgList?.value
    }


    override fun onClick(v: View?) {
        // The when has no branches, so all clicks are handled by the superclass.
        super.onClick(v)
        when (v?.id) {

        }
    }

    /** 底部点击 */
    override fun onMediaBtClick(type: Int) {
        when (type) {
            /* 图片 访问相册 */
            1 -> {
                // Hides the media panel before opening the album; any other status, null included,
                // shows a toast instead.
                if (dataVM?.queryStatus?.value == 3) {
                    binding.rvMedia.visibility = View.GONE
                    val activity = activity
                    if (activity is IMChatBaseActivity) {
                        activity.goToAlbumn()
                    }
                } else {
                    ToastUtils.showShort("不支持发送图片")
                }
            }
            /* 图片 拍摄 */
            2 -> {
                if (dataVM?.queryStatus?.value == 3) {
                    binding.rvMedia.visibility = View.GONE
                    val activity = activity
                    if (activity is IMChatBaseActivity) {
                        activity.goToTakePhoto()
                    }
                } else {
                    ToastUtils.showShort("不支持发送图片")
                }
            }

            /* 视频聊天 */
            3 -> {
                val activity = activity
                // Only these two video hosts respond; under any other activity the tap does
                // nothing.
                if (activity is IHVideoQueryActivity) {
                    activity.doVideoChat()
                } else if (activity is RongYunIHVideoQueryActivity) {
                    activity.doVideoChat()
                }
            }

            /* 处方 */
            4 -> {
                val activity = activity
                if (activity is IHQueryBaseActivity) {
                    activity.doOpenRecipe()
                }
            }

            /* 总结 */
            5 -> {
                val activity = activity
                if (activity is IHQueryBaseActivity) {
                    activity.doOpenSummary()
                }
            }

            /* 病例 */
            6 -> {
                val activity = activity
                if (activity is IHQueryBaseActivity) {
                    /* 打开病例 */
                    activity.doOpenPatCase()
                }
            }
        }
    }

    /** 观察问诊状态 */
    private fun setQueryStateObserver() {
        // Registered only if an activity is attached at this point; with the activity as owner,
        // updates keep arriving while the activity lives.
        activity?.let { activity ->
            dataVM?.queryStatus?.observe(activity, Observer { status ->

                when (status) {
                    // Status 2 changes only the label and leaves llInput as it was; statuses not
                    // listed change nothing.
                    2 -> {
                        binding.tvQuerystate.text = "待接诊"
                    }
                    3 -> {
                        binding.tvQuerystate.text = "接诊中"
                        binding.llInput.visibility = View.VISIBLE
                    }
                    4 -> {
                        binding.tvQuerystate.text = "已完成"
                        binding.llInput.visibility = View.VISIBLE
                        // The row stays visible but disabled, so the hint below explains why no
                        // text can be sent.
                        setInputDisable()
                        binding.etInput.hint = "接诊已结束，不支持发送文字"
                    }
                    5 -> {
                        binding.tvQuerystate.text = "已退诊"
                        // Withdrawn and cancelled consultations hide the input row completely.
                        binding.llInput.visibility = View.GONE
                    }
                    8 -> {
                        binding.tvQuerystate.text = "已取消"
                        binding.llInput.visibility = View.GONE
                    }
                    // Status 13 shows the same label as 4 but leaves llInput unchanged.
                    13 -> {
                        binding.tvQuerystate.text = "已完成"
                        setInputDisable()
                        binding.etInput.hint = "接诊已结束，不支持发送文字"
                    }
                }
            })
        }
    }
}
