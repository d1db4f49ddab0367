/*
 * Runs the fast-query chat screen on top of IHQueryBaseActivity, with most actions driven by
 * reloading the query detail through FastQueryViewModel. observeChildQuery creates the view model
 * and observes its detail LiveData. Each detail it receives updates the query status, group id and
 * chat info, and the first one that carries a group id builds the fragment pager. The summary,
 * prescription and refresh actions each reload the detail and decide from its countdown, update
 * time and status. A message sent to the group through dataVM is followed by a server push whose
 * text is either the message text or a placeholder, and serviceClosing keeps the end-service flow
 * from running twice.
 */
package com.zalralio.h_doctor.ui.chat.query.fastquery

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callback.ErrorCallback
import app.callback.ProgressCallback
import event.FastServiceEvent
import event.NewMsgEvent
import pager.ChatFragmentPager
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.models.LYHFastQueryPushMsgRequest
import com.zalralio.h_doctor.models.LYHGetFastQueryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.ChatInfo
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.query.QueryDetailFragment
import com.zalralio.h_doctor.ui.chat.vm.FastQueryViewModel
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import net.milazo.app.R

class IHFastQueryActivity : IHQueryBaseActivity(), View.OnLayoutChangeListener {

    private var fragmentAdapter: ChatFragmentPager? = null
    /**
     * Assigned only in observeChildQuery, so any method here that runs before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fastQueryVM: FastQueryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placeholder title; showFastQueryFragments later replaces it with the patient name.
        titleView!!.text = "快速问答"
    }

    override fun doLoadDetail(callback: Any?) {
        try {
            // Generic types are erased, so this cast only checks for ErrorCallback; a wrong type
            // or the uninitialized view model throws, and the catch below reports it.
            val cb = callback as ErrorCallback<LYHGetFastQueryResponse>?
            loadFastQueryDetail2(cb)
        }catch (ex: Exception){
            // The message includes the exception's toString; if the callback is not an
            // ErrorCallback, the safe cast yields null and no one is told.
            val tip = "快速问诊加载详情失败:"+ex
            (callback as? ErrorCallback<LYHGetFastQueryResponse>)?.onError(null, tip)
        }
    }

    /**
     * True from the dialog's confirm until the completion call answers, so repeated taps cannot
     * send a second completion request.
     */
    private var serviceClosing: Boolean = false

    private fun loadFastQueryDetail2(callback: ErrorCallback<LYHGetFastQueryResponse>?) {
        fastQueryVM.loadFastQueryDetail(serviceId, callback)
    }

    override fun doOpenSummary() {
        // isLegal means the advice has a status; canGoSummary decides whether goSummary runs.
        var isLegal = false
        var canGoSummary = false
        loadFastQueryDetail2(object : ErrorCallback<LYHGetFastQueryResponse> {
            override fun onSuccess(data: LYHGetFastQueryResponse) {
                val obj = data.`object` ?: return
                val advice = obj.quickAnswerAdvice
                if (advice != null) {
                    val status = advice.status
                    if (status != null) {
                        isLegal = true
                        // A status of -1 sets isLegal but not canGoSummary, so nothing opens and
                        // no toast is shown.
                        if (status.toInt() >= 0){
                            canGoSummary = true
                        }
                    }
                }

                if (!isLegal) {
                    val answer = obj.quickAnswer
                    if (answer != null) {
                        // Both values are in seconds, for example updateTime 1000 and countdown
                        // 600 block the summary after second 1600, unless the status is 3.
                        val nowSeconds = System.currentTimeMillis() / 1000
                        val sec: Long = obj.prescribeCountDown.toLong()
                        val startSeconds: Long = answer.updateTime.toLong()
                        if (nowSeconds > startSeconds + sec && answer.status != 3) {
                            ToastUtils.showShort("已超时，不可以上传小结")
                            return
                        }
                    }
                    // Reached when there is no advice status and the time check passed, or when
                    // quickAnswer is null.
                    canGoSummary = true
                }
                if (canGoSummary) {
                    goSummary()
                }
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {}
        })
    }

    override fun goToRecipe() {
        // The callback supplies the base URL, and an empty URL ends the flow without loading the
        // detail.
        AppNavigator.jumpWebDestPage(this, 101) { url ->
            var url = url
            if (StringUtils.isEmpty(url)) return@jumpWebDestPage
            loadFastQueryDetail2(object : ErrorCallback<LYHGetFastQueryResponse> {
                override fun onSuccess(data: LYHGetFastQueryResponse) {
                    val obj = data.`object` ?: return
                    // A prescriptionId of 0 builds the new-prescription path, for example base, 55
                    // gives base/0/55/type; otherwise base/id/0/type.
                    if (obj != null && obj.prescriptionId == 0) {
                        val answer = obj.quickAnswer
                        val nowSeconds = System.currentTimeMillis() / 1000
                        val sec = obj.prescribeCountDown.toLong()
                        // With no answer, the start time falls back to 0, but the timeout check
                        // below is skipped anyway.
                        val startSeconds = answer?.updateTime?.toLong() ?: 0L
                        if (answer != null && nowSeconds > startSeconds + sec && answer.status != 3) {
                            ToastUtils.showShort("已超时，不可以开处方")
                            return
                        }
                        url = url + "/0/" + serviceId + "/" + IMServiceType.FastService.type
                    } else {
                        url = url + "/" + obj?.prescriptionId + "/0/" + IMServiceType.FastService.type
                    }
                    AppNavigator.goWebPage(this@IHFastQueryActivity, url, true)
                }

                override fun onError(errorCode: Int?, errorMsg: String?) {}
            })
        }
    }

    override fun observeChildQuery() {
        fastQueryVM = ViewModelProvider(this).get(FastQueryViewModel::class.java)
        // Every emission resets platform and the query status, even one without a group id.
        fastQueryVM.fastQueryDetail?.observe(this@IHFastQueryActivity, Observer { detail ->
            platform = 0
            val answer = detail.`object`?.quickAnswer
            answer?.let {
                dataVM.setQueryStatus(answer.status.toInt())
            }
            val chatGroupId = detail.`object`
                ?.quickAnswerExt
                ?.chatGroupId
                ?: return@Observer
            groupId = chatGroupId
            commonImVM.setGroupId(chatGroupId)
            val chatInfo = ChatInfo()
            chatInfo.chatType = ChatInfo.TYPE_GROUP
            chatInfo.targetId = chatGroupId
            dataVM.setMsgChatInfo(chatInfo)
            // Guards against rebuilding the pager on later reloads, such as those from
            // onEventMainThread.
            if (!this@IHFastQueryActivity.isFragmentLoaded) {
                this@IHFastQueryActivity.isFragmentLoaded = true
                showFastQueryFragments(detail)
            }
        })

    }

    override fun onGetNewMsg(newMsgEvent: NewMsgEvent) {
        // Only messages for the current chat group are added to the list.
        if (newMsgEvent.msg != null && newMsgEvent.msg.groupId
                .equals(groupId)) {
            dataVM.pushNewGroupMsg(newMsgEvent.msg, 2, IMServiceType.FastService.type)
        }
    }

    override fun sendChildAudioMsg(msg: V2TIMMessage) {
        dataVM.sendGroupMsg(msg, IMServiceType.FastService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {
                // Audio messages push a placeholder text, since the push request carries only
                // text.
                sendPushTextMsg("[语音]")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
    }

    override fun sendChildImgMsg(msg: V2TIMMessage) {
        dataVM.sendGroupMsg(msg, IMServiceType.FastService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {
                sendPushTextMsg("[图片]")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
    }

    override fun sendChildTxtMsg(msg: V2TIMMessage, text: String) {
        dataVM.sendGroupMsg(msg, IMServiceType.FastService.type, object : ProgressCallback<LYHImMsgBean> {
            override fun onSuccess(data: LYHImMsgBean) {
                sendPushTextMsg(text)
                // Set on both success and error, so a failed send still lets the next text go out.
                canSendTxt = true
            }
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                canSendTxt = true
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        // The tv_whole_share view is reused to open the end-service dialog.
        if (id == R.id.tv_whole_share) {
            showEndServiceDialog()
        }
    }

    fun onEventMainThread(event: FastServiceEvent) {
        // Events for other service types are ignored.
        if (event.serviceType == IMServiceType.FastService.type) {
            if (fragmentAdapter != null) {
                // setFragments(1) is applied to the existing pager before the detail reloads.
                fragmentAdapter!!.setFragments(1)
            }
            // Reads the last cached detail, not the one being reloaded below.
            titleView!!.text = fastQueryVM.fastQueryDetail?.value?.`object`?.patientProfileArchive?.name ?: "快速问诊"
            loadFastQueryDetail2(object : ErrorCallback<LYHGetFastQueryResponse> {
                override fun onSuccess(detail: LYHGetFastQueryResponse) {
                    // The activity may have closed or the session ended while the request ran.
                    if (!AppNavigator.isActivityExist(this@IHFastQueryActivity)) return
                    if (!ImSessionManager.isUserLogined()) return
                    refreshChatFragment()
                }

                override fun onError(errorCode: Int?, errorMsg: String?) {}
            })
        }
    }

    private fun refreshChatFragment() {
        var chatFragment: FastQueryFragment? = null
        // Only the last child fragment is checked, which is where showFastQueryFragments places
        // FastQueryFragment.
        if (fragmentAdapter != null) {
            val existFragments = fragmentAdapter!!.childFragments
            if (existFragments != null && existFragments.size >= 1 &&
                existFragments[existFragments.size - 1] is FastQueryFragment
            ) {
                chatFragment =
                    existFragments[existFragments.size - 1] as FastQueryFragment?
            }
        }
        if (chatFragment != null) {
            chatFragment.doRefreshChatMsg()
        }
    }

    private fun sendPushTextMsg(textStr: String?) {
        // Null or empty text sends no push.
        if (textStr == null || textStr.isEmpty()) {
            return
        }

        val pushMsgRequest = LYHFastQueryPushMsgRequest()
        pushMsgRequest.head = AppNavigator.getHead()
        pushMsgRequest.txtContent = textStr
        // The push is keyed by the service id, not by the group id.
        pushMsgRequest.id = serviceId
        val data = PreferenceStore.getUserData()
        val realName =
            data?.basic?.realName
        // A missing name leaves the doctor name unset. The push response is ignored.
        realName?.let { pushMsgRequest.doctorName = it }
        HttpsRequestUtils.postJson(pushMsgRequest, { _, _, _ -> })
    }

    private fun showEndServiceDialog() {
        if (this.serviceClosing) {
            return
        }
        AlertDialog.Builder(this).setTitle("结束服务").setMessage("请确认本次服务已结束")
            .setPositiveButton("确定") { dialog, which ->
                if (!this@IHFastQueryActivity.serviceClosing) {
                    // The id is captured at confirm time, so the callback completes the service
                    // that was shown.
                    val cancelServiceId = serviceId
                    this@IHFastQueryActivity.serviceClosing = true
                    fastQueryVM.completeFastQuery(cancelServiceId, object : ErrorCallback<Int> {
                        override fun onError(errorCode: Int?, errorMsg: String?) {
                            ToastUtils.showShort(errorMsg)
                            // Only error code 7000 closes the screen, and only if the activity
                            // still exists; any other error just shows its message.
                            if (errorCode != null && errorCode == 7000 && AppNavigator.isActivityExist(
                                    this@IHFastQueryActivity
                                )
                            ) {
                                this@IHFastQueryActivity.finish()
                            }
                            // Reset after every error so the user can try again.
                            this@IHFastQueryActivity.serviceClosing = false
                        }

                        override fun onSuccess(data: Int) {
                            // The returned integer becomes the new query status.
                            dataVM.setQueryStatus(data)
                            this@IHFastQueryActivity.serviceClosing = false
                        }
                    })
                }
            }.setNegativeButton(
                "取消"
            ) { dialog, which ->
                this@IHFastQueryActivity.serviceClosing = false
                dialog.dismiss()
            }.show()
    }

    private fun showFastQueryFragments(detail: LYHGetFastQueryResponse?) {
        // Skipped when there is no detail or the activity is gone.
        if (detail == null || !AppNavigator.isActivityExist(this)) return

        val advice = detail.`object`.quickAnswer
        if (advice != null) {
            val status = advice.status.toInt()
            val fragments = ArrayList<Fragment>()

            // Status 2 shows the detail fragment followed by the chat fragment, 3 or 4 shows the
            // chat fragment only, and any other status leaves the screen unchanged.
            if (status == 2) {
                fragments.add(QueryDetailFragment.newInstance(IMServiceType.FastService.type))
            }
            if (status == 2 || status == 3 || status == 4) {
                fragments.add(FastQueryFragment.newInstance())
            }
            if (fragments.size > 0) {
                var existFragments: MutableList<Fragment>? = null
                if (fragmentAdapter != null) {
                    existFragments = fragmentAdapter!!.childFragments
                }
                // On a rebuild, the container is hidden behind the loading view, the message list
                // and share view are cleared, and each old fragment is removed in its own
                // transaction.
                if (existFragments != null && existFragments.size > 0) {
                    binding.flContainer.visibility = View.GONE
                    binding.ivLoading.visibility = View.VISIBLE
                    dataVM?.clearGroupMsgList()
                    shareView?.visibility = View.GONE
                    for (fragment in existFragments) {
                        supportFragmentManager.beginTransaction().remove(fragment).commit()
                    }
                    val act = this
                    // The container is shown again after 1000 ms, if the activity is still alive.
                    binding.flContainer.postDelayed({
                        if (AppNavigator.isActivityExist(act)) {
                            act.binding.flContainer.visibility = View.VISIBLE
                            act.binding.ivLoading.visibility = View.GONE
                        }
                    }, 1000)
                } else {
                    // First build: there is nothing to remove, so the loading view is simply
                    // hidden.
                    binding.ivLoading.visibility = View.GONE
                }
                // The new pager replaces any earlier one, so refreshChatFragment sees only these
                // fragments.
                fragmentAdapter = ChatFragmentPager(
                    supportFragmentManager, R.id.fl_container,
                    fragments
                )
                titleView.text = detail.`object`?.patientProfileArchive?.name
            }
        }
    }
}
