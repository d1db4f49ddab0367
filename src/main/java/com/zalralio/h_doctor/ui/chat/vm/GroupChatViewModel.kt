/*
 * Keeps one chat's message list as LiveData and fills it from two paged sources: server history
 * through an HTTP JSON request, and group history through the IM SDK. Live pushes and the user's
 * own sent messages are added to the same list. Each history item and each live item of type 2
 * goes through a filter for its service type. The filter decides whether the item is shown, and
 * for live items it also posts EventBus events for calls, room closing and patient state. History
 * pages are reversed into ascending time, mixed with Long millisecond time separators, and then
 * appended on refresh or prepended when paging. After each change msgAddedType tells observers
 * what kind of change happened. setMsgChatInfo must be called first, or sendGroupMsg does nothing.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.bean.CloseVideoEvent
import com.zalralio.h_doctor.bean.IhUserInfoChangeEvent
import com.zalralio.h_doctor.bean.OperateVideoAudioEvent
import com.zalralio.h_doctor.models.LYHImChatHistoryRequest
import com.zalralio.h_doctor.models.LYHImChatHistoryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.ChatInfo
import com.zalralio.h_doctor.ui.chat.IMChatStastuChildType
import com.zalralio.h_doctor.ui.chat.IMChatType
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.ImMsgParser
import com.zalralio.h_doctor.ui.chat.MessageUtils
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcRemarkMsg
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcVideoMsg
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatChatStatePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTrtcRemarkPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTrtcVideoPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTxtTipPackMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.tencent.imsdk.v2.V2TIMMessage

import de.greenrobot.event.EventBus

import app.callback.ProgressCallback

import event.MainThreadEvent

import java.util.Collections

/**
 * The list holds mixed items: parsed message objects from ImMsgParser.pareMsg, and Long values
 * that are time separators in milliseconds.
 */
class GroupChatViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Passed as the module name to the caller's error callback in GroupSendCallback.
     */
    val TAG = GroupChatViewModel::class.java.simpleName

    /**
     * Paging cursor for the SDK loader. It holds the oldest message of the last loaded batch and
     * is cleared to null on refresh.
     */
    private var lastMessage: V2TIMMessage? = null
    /**
     * The list is changed in place and then assigned back to itself, so that observers are
     * notified.
     */
    private val _groupMsgList = MutableLiveData<ArrayList<Any>>(arrayListOf())
    /**
     * loadQueryGroupListByNet and loadGroupListByApi set 1. GroupSendCallback sets 3 through
     * pushNewGroupMsg. Other values come from setMsgAddedType or from the type passed to
     * pushMsgToList.
     */
    private val _msgAddedType = MutableLiveData<Int>(0) // 0--没有 1--下拉加载 2--新消息 3--发送
    /**
     * Set to 4 by shouldShowFastMsg when a text tip's data.type is 4; otherwise changed only by
     * setQueryStatus.
     */
    private val _queryStatus = MutableLiveData<Int>(0)
    val queryStatus: LiveData<Int> get() = _queryStatus

    // --------------------------------历史消息--------------------------------------
    private var historyMsgTime: Long = 0
    /**
     * Becomes false once the server returns an empty or missing page. Only a refresh sets it back
     * to true, so later paging calls return early until then.
     */
    private var hasMoreHistory = true

    /**
     * count is used both as the page size and as the minimum list length to reach before the
     * loader stops fetching more pages in one call chain.
     */
    fun loadQueryGroupListByNet(serviceId: Int?, serviceType: Int?, count: Int, isRefresh: Boolean) {
        // A null or zero serviceId shows a toast and changes no state.
        if (serviceId == null || serviceId == 0) {
            ToastUtils.showShort("serviceId异常")
            return
        }
        // A refresh restarts from the newest messages: the msgTime cursor goes back to 0, the list
        // is cleared in place, and paging is allowed again.
        if (isRefresh) {
            historyMsgTime = 0
            _groupMsgList.value?.clear()
            hasMoreHistory = true
        }
        if (!hasMoreHistory) {
            return
        }
        val request = LYHImChatHistoryRequest()
        request.head = AppNavigator.getHead()
        // A null serviceType is sent as -1. It also falls into the else branch below, so no item
        // of that page is kept.
        request.serviceType = serviceType ?: -1
        request.serviceId = serviceId
        // index is always 1; paging moves forward only through msgTime.
        request.index = 1
        request.msgTime = historyMsgTime
        request.size = count
        // Nothing changes unless both the transport code and responseStatus.ack are 0.
        HttpsRequestUtils.postJson(request) { code, info, obj ->
            if (code == 0) {
                val response = JSON.parseObject(info, LYHImChatHistoryResponse::class.java)
                if (response != null && response.responseStatus?.ack == 0) {
                    val data = response.`object`
                    val listBean = data.msgResults
                    if (listBean != null && listBean.size != 0) {
                        // After the reverse, index 0 is the oldest message, and its timestamp
                        // becomes the cursor for the next older page.
                        listBean.reverse() // 得到是倒序的，需要手动倒一下切换时间的正确
                        historyMsgTime = listBean[0].timestamp
                        val listTemp = arrayListOf<Any>()
                        for (item in listBean) {
                            // Passing 2 marks these items as history, so the filters post none of
                            // their live-only events. The fast-service filter can still set
                            // queryStatus.
                            val isNeed = when (serviceType) {
                                IMServiceType.TxtService.type -> {
                                    handleTxtServiceMsg(item, 2)
                                }
                                IMServiceType.VideoService.type -> {
                                    handleVideoServiceMsg(item, 2)
                                }
                                IMServiceType.MultiVideoService.type -> {
                                    handleVideoMsg(item, 2)
                                }
                                IMServiceType.FastService.type -> {
                                    shouldShowFastMsg(item)
                                }
                                else -> false
                            }
                            // An item is kept only if its service filter accepts it and it also
                            // parses.
                            if (isNeed && ImMsgParser.pareMsg(item) != null) {
                                listTemp.add(item)
                            }
                        }
                        // If the whole page was filtered out, the next older page is requested at
                        // once. This repeats until some page keeps an item or the server returns
                        // an empty page.
                        if (listTemp.isEmpty()) {
                            // 都是无效数据，继续加载
                            loadQueryGroupListByNet(serviceId,serviceType, count, false)
                            return@postJson
                        }
                        val valueList = _groupMsgList.value
                        val listBottom = arrayListOf<Any>()

                        // Adds a separator before the first item, and before any item that comes
                        // more than 300 seconds after the previous one. For example, timestamps
                        // 100, 500 and 520 (500 not last) give the list [100000, m100, 500000,
                        // m500, m520].
                        var i = 0
                        val size = listTemp.size
                        while (i < size) {
                            // Items that fail to parse were left out of listTemp above, so every
                            // kept item parses here.
                            val item = ImMsgParser.pareMsg(listTemp[i] as LYHImMsgBean) ?: return@postJson
                            if (i == 0) {
                                // 历史记录第一个消息加时间
                                listBottom.add(item.timeStamp * 1000)
                            } else {
                                // 间隔5分钟的消息在中间插入时间
                                val timeDiff = item.timeStamp - (ImMsgParser.pareMsg(listTemp[i - 1] as LYHImMsgBean)?.timeStamp ?: 0L)
                                // Timestamps are in seconds here; multiplying by 1000 gives
                                // milliseconds for the separator.
                                if (timeDiff > 5 * 60) {
                                    // For the last, newest item of an older page, a separator is
                                    // added only if lastPushTime (the earliest message of the
                                    // previous batch) is more than 60 seconds later. For example,
                                    // 1000 minus 950 gives 50, so no separator is added.
                                    if (i == listTemp.size - 1) {
                                        if (isRefresh) {
                                            listBottom.add(item.timeStamp * 1000)
                                        } else {
                                            val timeGap = lastPushTime - item.timeStamp
                                            if (timeGap > 60) {
                                                listBottom.add(item.timeStamp * 1000)
                                            }
                                        }
                                    } else {
                                        listBottom.add(item.timeStamp * 1000)
                                    }
                                }
                            }
                            listBottom.add(item)
                            i++
                        }
                        // 记录本批第一条消息的时间
                        val msg = ImMsgParser.pareMsg(listTemp[0] as LYHImMsgBean)
                        lastPushTime = msg?.timeStamp ?: 0

                        // A refresh appends to the cleared list. Paging inserts older messages at
                        // the front.
                        if (isRefresh) {
                            valueList?.addAll(listBottom)
                        } else {
                            valueList?.addAll(0, listBottom)
                        }
                        valueList?.let {
                            _groupMsgList.value = it
                        }

                        // While the whole list is shorter than count, another older page is
                        // loaded, and msgAddedType is not set until it is long enough or history
                        // runs out.
                        if ((valueList?.size ?: 0) < count.toInt()) {
                            loadQueryGroupListByNet(serviceId,serviceType, count, false)
                            return@postJson
                        }
                        _msgAddedType.value = 1 // 肯定是历史消息
                    } else {
                        // An empty or null page ends server paging. Observers are notified only if
                        // old messages were already shown and this was not a refresh.
                        hasMoreHistory = false
                        val count = _groupMsgList.value?.size ?: 0
                        if (count > 0 && !isRefresh) {
                            _msgAddedType.value = 1 // 都完全没有更多消息可加了，更新下UI
                        }
                    }
                }
            }
        }
    }

    /**
     * Short form that always adds the sent message to the list on success.
     */
    fun sendGroupMsg(v2MsgData: V2TIMMessage, idxIn: Int, cb: ProgressCallback<LYHImMsgBean>?) {
        sendGroupMsg(v2MsgData, idxIn, true, cb)
    }

    fun sendGroupMsg(v2MsgData: V2TIMMessage, idxIn: Int, isRefresh: Boolean, cb: ProgressCallback<LYHImMsgBean>?) {
        // If no chat info is set, or its targetId is empty, the message is not sent and the
        // callback is never invoked.
        if (chatInfo?.targetId.isNullOrEmpty()) {
            return
        }
        // idxIn comes back as GroupSendCallback.type and is passed to pushNewGroupMsg as its
        // service-type argument.
        MessageUtils.sendMsg(v2MsgData, chatInfo!!, GroupSendCallback(isRefresh, this, idxIn, cb))
    }

    /**
     * Wraps the caller's callback. On success it can add the sent message to the list before
     * passing the result on.
     */
    class GroupSendCallback(private val isRefresh: Boolean, private val viewModel: GroupChatViewModel,
                            private val type: Int, private val callback: ProgressCallback<LYHImMsgBean>?)
        : ProgressCallback<LYHImMsgBean> {
        override fun onSuccess(msgData: LYHImMsgBean) {
            if (isRefresh) {
                // Type 3 skips the service filters in pushNewGroupMsg, so a sent message that
                // parses is always appended.
                viewModel.pushNewGroupMsg(msgData, 3, type)
            }
            callback?.onSuccess(msgData)
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            ToastUtils.showShort("发送失败：$errMsg")
            // The original module value is replaced by the view model's TAG.
            callback?.onError(viewModel.TAG, errCode, errMsg)
        }
    }

    // --------------------------------历史消息-end-----------------------------------


    fun pushNewGroupMsg(msgData: LYHImMsgBean, type: Int, idxIn: Int) {

        // A message without cloud custom data is never shown, whatever its type.
        if (msgData.cloudCustomData.isNullOrEmpty()) {
            return
        }
        // Only type 2 (new incoming) is filtered. Type 1 is passed to the filters so that their
        // live events fire. An idxIn that matches no service type skips filtering.
        if (type == 2) {
            // 2--新消息
            when {
                idxIn == IMServiceType.TxtService.type -> {
                    if (!handleTxtServiceMsg(msgData, 1)) {
                        return
                    }
                }
                idxIn == IMServiceType.VideoService.type -> {
                    if (!handleVideoServiceMsg(msgData, 1)) {
                        return
                    }
                }
                idxIn == IMServiceType.MultiVideoService.type -> {
                    if (!handleVideoMsg(msgData, 1)) {
                        return
                    }
                }
                idxIn == IMServiceType.FastService.type -> {
                    if (!shouldShowFastMsg(msgData)) {
                        return
                    }
                }
            }
        }
        // A message that does not parse is dropped. Otherwise it is appended at the end, with no
        // time separator.
        ImMsgParser.pareMsg(msgData)?.let {
            pushMsgToList(it, type)
        }
    }

    /**
     * Filter for the fast service, also used by loadGroupListByApi. It shows text, image and sound
     * messages and three status kinds. It shows a text tip only when its data.type is 4, which
     * also sets queryStatus to 4 even while history is loading. Everything else returns false.
     */
    private fun shouldShowFastMsg(msgData: LYHImMsgBean): Boolean {
        val data = msgData.cloudCustomData
        val customContent: ImMsgCustomContent? = if (data == null) {
            null
        } else {
            ImMsgParser.getMsgCloudCustom(data)
        }
        val type = customContent?.customType
        if (type == IMChatType.Txt.type
                || type == IMChatType.Img.type
                || type == IMChatType.Sound.type) {
            return true
        }
        if (type == IMChatType.Status.type) {
            val cType = customContent?.mid
            // 患者疾病主诉信息, 开具处方消息, 医嘱消息
            if (cType == IMChatStastuChildType.PatientDiseaseDesMsg.type
                    || cType == IMChatStastuChildType.PrescribingMsg.type
                    || cType == IMChatStastuChildType.AdviceMsg.type) {
                return true
            } else if (cType == IMChatStastuChildType.TxtTipMsg.type) {
                val statusMsg = ImMsgParser.pareMsg(msgData) ?: return false
                if (statusMsg is ImStatusTxtTipPackMsg) {
                    val data = statusMsg.data
                    if (data?.type == 4) {
                        _queryStatus.value = 4
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * type 1 means a live message and 2 means history. The patient chat-state status is never
     * shown, but for live messages it is forwarded as an event.
     */
    private fun handleTxtServiceMsg(msgData: LYHImMsgBean, type: Int): Boolean {
        val data = msgData.cloudCustomData
        val customContent: ImMsgCustomContent? = if (data == null) {
            null
        } else {
            ImMsgParser.getMsgCloudCustom(data)
        }
        val customType = customContent?.customType
        if (customType == IMChatType.Txt.type
                || customType == IMChatType.Img.type
                || customType == IMChatType.Sound.type) {
            return true
        }
        if (customType == IMChatType.Status.type) {
            val cType = customContent?.mid
            // 患者疾病主诉信息, 开具处方消息, 医嘱消息，病例建档
            if (cType == IMChatStastuChildType.PatientDiseaseDesMsg.type
                    || cType == IMChatStastuChildType.PrescribingMsg.type
                    || cType == IMChatStastuChildType.AdviceMsg.type
                    || cType == IMChatStastuChildType.MedicalRecordMsg.type) {
                return true
            } else if (cType == IMChatStastuChildType.PatientChatState.type) {
                // 患者聊天状态变化
                if (type == 1) {
                    postPatChatState(msgData)
                }
            }
        }
        return false
    }

    /**
     * Posts a MainThreadEvent with the patient status only when the message parses as
     * ImPatChatStatePackMsg and its content is not null.
     */
    private fun postPatChatState(msgData: LYHImMsgBean?) {
        val statusMsg = ImMsgParser.pareMsg(msgData ?: return) ?: return
        if (statusMsg is ImPatChatStatePackMsg) {
            val statusMsgContent = statusMsg.content
            statusMsgContent?.let {
                val status = statusMsgContent.status
                EventBus.getDefault().post(MainThreadEvent().also { it.status = status })
            }
        }
    }

    /**
     * Shows the same kinds as the text service. DocSendVideoState is shown only in history (type
     * 2). CloseRoom and PatientChatState are never shown; on live messages they post
     * CloseVideoEvent or the patient state instead.
     */
    private fun handleVideoServiceMsg(msgData: LYHImMsgBean, type: Int): Boolean {
        val data = msgData.cloudCustomData
        val customContent: ImMsgCustomContent? = if (data == null) {
            null
        } else {
            ImMsgParser.getMsgCloudCustom(data)
        }
        val customType = customContent?.customType
        if (customType == IMChatType.Txt.type
                || customType == IMChatType.Img.type
                || customType == IMChatType.Sound.type) {
            return true
        }

        if (customType == IMChatType.Status.type) {
            val cType = customContent?.mid
            // 患者疾病主诉信息, 开具处方消息, 医嘱消息，病例建档
            if (cType == IMChatStastuChildType.PatientDiseaseDesMsg.type
                    || cType == IMChatStastuChildType.PrescribingMsg.type
                    || cType == IMChatStastuChildType.AdviceMsg.type
                    || cType == IMChatStastuChildType.MedicalRecordMsg.type) {
                return true
            } else if (cType == IMChatStastuChildType.DocSendVideoState.type) {
                // 医生状态时的消息
                if (type == 2) {
                    return true
                }
            } else if (cType == IMChatStastuChildType.CloseRoom.type) {
                // 结束通话
                if (type == 1) {
                    EventBus.getDefault().post(CloseVideoEvent())
                }
            } else if (cType == IMChatStastuChildType.PatientChatState.type) {
                // 患者聊天状态变化
                if (type == 1) {
                    postPatChatState(msgData)
                }
            }
        }
        return false
    }

    /**
     * Multi-video filter: only text messages are shown. Every status message returns false, and
     * for live messages (type 1) the TRTC kinds are turned into EventBus events.
     */
    private fun handleVideoMsg(msg: LYHImMsgBean, type: Int): Boolean {
        val data = msg.cloudCustomData
        val customContent: ImMsgCustomContent? = if (data == null) {
            null
        } else {
            ImMsgParser.getMsgCloudCustom(data)
        }
        val customType = customContent?.customType
        if (customType == IMChatType.Txt.type) {
            return true
        }
        if (customType == IMChatType.Status.type) {
            val cType = customContent?.mid
            if (cType == IMChatStastuChildType.TrtcVideo.type || cType == IMChatStastuChildType.TrtcAudio.type) {
                if (type == 1) {
                    val statusMsg = ImMsgParser.pareMsg(msg)
                    // If parsing fails or gives another class, the event is still posted with
                    // sourceType set, but operateType and toUser are left unset.
                    val videoCallMsg: ImStatusTrtcVideoMsg? = if (statusMsg != null && statusMsg is ImStatusTrtcVideoPackMsg) {
                        statusMsg.data
                    } else {
                        null
                    }
                    val event = OperateVideoAudioEvent()
                    if (videoCallMsg != null) {
                        event.operateType = videoCallMsg.type
                        event.toUser = videoCallMsg.toUser
                    }
                    // sourceType is 1 for the video control status, 2 for the audio-only status,
                    // and 0 otherwise.
                    val sourceType = when (customContent?.mid) {
                        IMChatStastuChildType.TrtcVideo.type -> {
                            // 音视频控制消息
                            1
                        }
                        IMChatStastuChildType.TrtcAudio.type -> {
                            // 纯语音状态消息
                            2
                        }
                        else -> 0
                    }
                    event.sourceType = sourceType
                    EventBus.getDefault().post(event)
                }
            } else if (cType == IMChatStastuChildType.TrtcRemark.type) {
                // 要更新remarkName
                if (type == 1) {
                    val statusMsg = ImMsgParser.pareMsg(msg)
                    // If the remark message does not parse, IhUserInfoChangeEvent is still posted,
                    // with a null userId.
                    val remarkNameMsg: ImStatusTrtcRemarkMsg? = if (statusMsg != null && statusMsg is ImStatusTrtcRemarkPackMsg) {
                        statusMsg.data
                    } else {
                        null
                    }
                    EventBus.getDefault().post(IhUserInfoChangeEvent().also { it.userId = remarkNameMsg?.userId })
                }
            }
        }
        return false
    }

    // --------------------------------云端消息-------------------------------------
    private var pendingType = 0

    /**
     * Set by setMsgChatInfo. sendGroupMsg reads it and passes it to MessageUtils.sendMsg.
     */
    private var chatInfo: ChatInfo? = null

    /**
     * Start time, in seconds, of the most recently loaded batch. Both loaders read and write it
     * for the last-item separator check.
     */
    private var lastPushTime: Long = 0

    /**
     * Loads group history through the IM SDK, paged by lastMessage instead of a time cursor. Every
     * message is filtered with shouldShowFastMsg, whatever the service type.
     */
    fun loadGroupListByApi(groupId: String?, count: Int, isRefresh: Boolean) {

        // Refresh clears the cursor and empties the list in place. Unlike the server loader, there
        // is no more-history flag to reset.
        if (isRefresh) {
            lastMessage = null
            _groupMsgList.value?.clear()
        }
        MessageUtils.loadGroupMessage(groupId, count, lastMessage, object : ProgressCallback<List<V2TIMMessage>> {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                "聊天列表UI--Err:$errMsg"
            }

            override fun onSuccess(v2MsgList: List<V2TIMMessage>) {
                // An empty batch stops the chain. No flag is kept, so a later paging call asks the
                // SDK again.
                if (v2MsgList.isEmpty()) {
                    val count = _groupMsgList.value?.size ?: 0
                    if (count > 0 && !isRefresh) {
                        _msgAddedType.value = 1 // 都完全没有更多消息可加了，更新下UI
                    }
                    return
                }
                // After the reverse, index 0 is the oldest message and becomes the cursor for the
                // next older batch.
                Collections.reverse(v2MsgList) // 得到是倒序的，需要手动倒一下切换时间的正确
                lastMessage = v2MsgList[0]
                val listTemp = arrayListOf<LYHImMsgBean>()
                for (item in v2MsgList) {
                    listTemp.add(MessageUtils.transTimMsgToLyhMsg(item))
                }
                val listStatus = arrayListOf<LYHImMsgBean>()
                for (item in listTemp) {
                    if (!shouldShowFastMsg(item)) {
                        continue
                    }
                    listStatus.add(item)
                }
                // If every message was filtered out, the next older batch is loaded at once.
                if (listStatus.isEmpty()) {
                    // 都是无效数据，继续加载
                    loadGroupListByApi(groupId, count, false)
                    return
                }
                val valueList = _groupMsgList.value
                val listBottom = arrayListOf<Any>()

                var i = 0
                val size = listStatus.size
                // Same separator rules as the server loader: first item, gaps over 300 seconds,
                // and the 60-second lastPushTime check for the last item when paging.
                while (i < size) {
                    // A message that fails to parse ends this callback, and nothing from the batch
                    // is added.
                    val item = ImMsgParser.pareMsg(listStatus[i]) ?: return
                    if (i == 0) {
                        // 历史记录第一个消息加时间
                        listBottom.add(item.timeStamp * 1000)
                    } else {
                        // 间隔5分钟的消息在中间插入时间
                        val timeDiff = item.timeStamp - (ImMsgParser.pareMsg(listStatus[i - 1])?.timeStamp ?: 0L)
                        if (timeDiff > 5 * 60) {
                            if (i == listStatus.size - 1) {
                                if (isRefresh) {
                                    listBottom.add(item.timeStamp * 1000)
                                } else {
                                    val timeGap = lastPushTime - item.timeStamp
                                    if (timeGap > 60) {
                                        listBottom.add(item.timeStamp * 1000)
                                    }
                                }
                            } else {
                                listBottom.add(item.timeStamp * 1000)
                            }
                        }
                    }
                    listBottom.add(item)
                    i++
                }
                // 记录本批第一条消息的时间
                val msg = ImMsgParser.pareMsg(listStatus[0])
                lastPushTime = msg?.timeStamp ?: 0

                if (isRefresh) {
                    valueList?.addAll(listBottom)
                } else {
                    valueList?.addAll(0, listBottom)
                }
                valueList?.let {
                    _groupMsgList.value = it
                }

                // The list is topped up until it holds at least count items.
                if ((valueList?.size ?: 0) < count) {
                    loadGroupListByApi(groupId, count, false)
                    return
                }

                _msgAddedType.value = 1
            }
        })
    }


    //---------------------------------IM登录状态---------------------------------------
    private val _imLoginState = MutableLiveData<Boolean>(false)
    /**
     * Changed only through setImLoginState.
     */
    val imLoginState: LiveData<Boolean> get() = _imLoginState

    //---------------------------------IM监听回调--------------------------------------
    val groupMsgList: LiveData<ArrayList<Any>>
        get() = _groupMsgList

    val msgAddedType: LiveData<Int>
        get() = _msgAddedType

    /**
     * Replaces the list object itself; later in-place changes apply to the new list.
     */
    fun setGroupMsgList(msgData: ArrayList<Any>) {
        _groupMsgList.value = msgData
    }

    fun setMsgChatInfo(info: ChatInfo) {
        chatInfo = info
    }

    fun setMsgAddedType(type: Int) {
        _msgAddedType.value = type
    }

    fun setQueryStatus(status: Int) {
        _queryStatus.value = status
    }

    fun setImLoginState(isLogin: Boolean) {
        _imLoginState.value = isLogin
    }

    /**
     * Appends one item (a message or a separator) at the end, reassigns the list to notify
     * observers, and then publishes type as msgAddedType.
     */
    fun pushMsgToList(it: Any, type: Int) {
        val valueList = _groupMsgList.value
        valueList?.add(it)
        valueList?.let {
            _groupMsgList.value = it
        }
        _msgAddedType.value = type
    }

    /**
     * Empties the list in place without reassigning it, so observers are not notified until the
     * next assignment.
     */
    fun clearGroupMsgList() {
        _groupMsgList.value?.clear()
    }
}
