/*
 * Bottom-sheet chat dialog for a multi-person video session: it shows group messages in a
 * RecyclerView and sends text and remark-change notices to the group through GroupChatViewModel. A
 * message list may arrive before onCreate, so setDataList stores it and builds the adapter only
 * once bindViews has marked the views ready; later calls just refresh the adapter. Scrolling
 * upward onto the first item while isStartLoadTop is set reports 1 to chatListStateCallback.
 * Outgoing messages are IM SDK custom messages whose cloud custom data is Gson JSON of
 * ImMsgCustomContent carrying sender info from setSendUserInfo. The canSend flag allows only one
 * text send in flight at a time.
 */
package com.zalralio.h_doctor.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.adapter.ChatMessageAdapter3
import com.zalralio.h_doctor.ui.chat.IMChatFrom
import com.zalralio.h_doctor.ui.chat.IMChatStastuChildType
import com.zalralio.h_doctor.ui.chat.IMChatType
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.ImSessionManager
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcRemarkMsg
import com.zalralio.h_doctor.ui.chat.bean.ImUserInfo
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.vm.GroupChatViewModel
import com.zalralio.h_doctor.view.KeyFragLinearManager
import com.zalralio.h_doctor.view.UpPopBottomDialog
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import app.callback.ProgressCallback
import app.callback.ResultCallback
import net.milazo.app.R

/**
 * @Description 	多人视频 im会话窗口
 */

class ImChatDialog(
    private val hostContext: Context,
    private val chatDataVM: GroupChatViewModel,
    private val chatListStateCallback: ResultCallback<Int>,
) : UpPopBottomDialog(hostContext), View.OnClickListener {

    private var recyclerView: RecyclerView? = null
    private var inputEdit: EditText? = null
    private var adapter: ChatMessageAdapter3? = null
    private var layoutManager: KeyFragLinearManager? = null

    /**
     * Holds the latest list passed to setDataList; the adapter is built from the list given on the
     * first call made after the views exist.
     */
    private var dataList: ArrayList<Any>? = null
    /**
     * Becomes true in bindViews; until then setDataList only records the list.
     */
    private var viewsReady = false

    //是否开始滚动到顶部
    private var isStartLoadTop = false

    /**
     * Scroll offset that smoothToLastPos passes along with the last item index.
     */
    private val bottomOffset = -999999

    //是否可以发送消息
    private var canSend = true

    /**
     * canSend is cleared when a text send starts and restored by either send callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_multivideo_imchat)
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        //修改高度
        val container = findViewById<View>(R.id.view_container)
        val params = container.layoutParams
        // Integer math multiplies before dividing, so a 2000 px screen gives a 1200 px container.
        params.height = ScreenUtils.getScreenHeight() * 3 / 5
        container.layoutParams = params

        bindViews()
    }

    private fun bindViews() {
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        recyclerView = findViewById<RecyclerView>(R.id.rv_msg)
        inputEdit = findViewById<EditText>(R.id.et_input)
        findViewById<View>(R.id.tv_send).setOnClickListener(this)

        // The flag must be set before the pending list is replayed, or setDataList would return
        // early and no adapter would be created.
        viewsReady = true
        dataList?.let { current ->
            setDataList(current)
            smoothToLastPos()
        }
    }

    /**
     * 设置消息列表
     */
    fun setDataList(dataList: ArrayList<Any>) {
        this.dataList = dataList
        // Before bindViews runs, recyclerView is still null, so only the list reference is kept.
        if (!viewsReady) return
        adapter?.apply {
            notifyDataSetChanged()
        } ?: run {
            // First call after the views exist: creates the layout manager, adapter and scroll
            // listener once; later calls take the notifyDataSetChanged branch above.
            layoutManager = KeyFragLinearManager(context)

            recyclerView?.layoutManager = layoutManager
            adapter = ChatMessageAdapter3(dataList, hostContext)
            recyclerView?.adapter = adapter
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Negative dy means the list moved toward its start.
                    if (dy < 0) {
                        if (!isStartLoadTop) return

                        // Fires on every upward scroll event while item 0 is visible, so the
                        // callback can receive 1 several times in a row.
                        if (layoutManager!!.findFirstVisibleItemPosition() == 0) {
                            chatListStateCallback.onCall(1)
                        }
                    }
                }
            })
        }
    }

    /**
     * 设置是否可以加载到最顶部的状态
     */
    fun setIsStartLoadTop(k: Boolean) {
        isStartLoadTop = k
    }


    /**
     * Does nothing for an empty list or before setDataList has created the layout manager.
     */
    fun smoothToLastPos() {
        dataList?.let { it ->
            if (it.size > 0) {
                layoutManager?.scrollToPositionWithOffset(it.size - 1, bottomOffset)
            }
        }
    }

    /**
     * Position 0 is ignored; otherwise the item just before it is pinned to the top, e.g. position
     * 5 scrolls item 4 to offset 0.
     */
    fun smoothDestIndex(position: Int) {
        if (position == 0) {
            return
        }
        layoutManager?.scrollToPositionWithOffset(position - 1, 0)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()

            R.id.tv_send -> {
                // The text is read only when the send button is tapped.
                inputEdit?.text?.let { it ->
                    sendInputText(it.toString())
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 发送用户的消息
     */
    private fun sendInputText(text: String?) {
        val g = Gson()
        // The empty check runs before the canSend guard, so the toast still appears while an
        // earlier send is pending.
        if (text.isNullOrEmpty()) {
            ToastUtils.showShort("请先输入发送内容")
            return
        }
        if (!canSend) return
        canSend = false

        val cons = ImMsgCustomContent()
        cons.customType = IMChatType.Txt.type
        cons.mFrom = IMChatFrom.Hospital.type
        cons.user = setSendUserInfo()

        // The typed text becomes the message data; description and extension are null.
        val msg: V2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(text.toByteArray(),
            null,
            null)
        msg.setCloudCustomData(g.toJson(cons))
        sendGroupMessage(msg, text)
    }

    /**
     * 发送消息，通过viewModel发送到群
     */
    private fun sendGroupMessage(msg: V2TIMMessage, text: String?) {
        // Both outcomes reopen sending, but only success clears the input, so text from a failed
        // send remains for another try.
        chatDataVM.sendGroupMsg(msg,
            IMServiceType.MultiVideoService.type,
            object : ProgressCallback<LYHImMsgBean> {
                override fun onError(code: String?, status: Int, message: String?) {
                    canSend = true
                }

                override fun onSuccess(`data`: LYHImMsgBean) {
                    canSend = true
                    inputEdit?.text?.clear()
                }
            })
    }

    /**
     * 告诉对方自己修改了备注名
     */
    fun sendUserInfoChangeMsg(userId: String) {
        val cons = ImMsgCustomContent()
        // Marked as a status message with the TrtcRemark child type, unlike the Txt type used for
        // typed text.
        cons.customType = IMChatType.Status.type
        cons.mFrom = IMChatFrom.Hospital.type
        cons.mid = IMChatStastuChildType.TrtcRemark.type
        cons.user = setSendUserInfo()

        val remarkMsg = ImStatusTrtcRemarkMsg()
        remarkMsg.userId = userId
        val g = Gson()
        // The data holds a fixed label, and the extension carries the JSON of
        // ImStatusTrtcRemarkMsg with the changed userId.
        val msg: V2TIMMessage =
            V2TIMManager.getMessageManager()
                .createCustomMessage("修改备注".toByteArray(), null, g.toJson(remarkMsg).toByteArray())
        msg.setCloudCustomData(g.toJson(cons))
        // Uses the sendGroupMsg overload with an extra false argument; results go to
        // SendMsgCallback.
        chatDataVM.sendGroupMsg(msg,
            IMServiceType.MultiVideoService.type,
            false,
            SendMsgCallback())
    }

    /**
     * Receives both outcomes and does nothing with either.
     */
    private class SendMsgCallback : ProgressCallback<LYHImMsgBean> {
        override fun onError(code: String?, status: Int, message: String?) {
        }

        override fun onSuccess(`data`: LYHImMsgBean) {
        }

    }

    /**
     * 设置发送的用户头像信息
     */
    fun setSendUserInfo(): ImUserInfo {
        val user = ImUserInfo()
        // Throws if ImSessionManager has no userId; missing name or avatar data instead becomes
        // the text null through toString.
        user.fId = ImSessionManager.userId!!
        user.fName = PreferenceStore.getUserData()?.basic?.realName.toString()
        user.fPortrait = PreferenceStore.getUserData()?.basic?.userAvatar.toString()
        return user
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
