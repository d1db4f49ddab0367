/*
 * Bridges Tencent IM messages and the app's LYHImMsgBean model. Conversion copies the timestamp,
 * receiver, sender, cloud custom data and group id. It also decodes the custom element's data and
 * extension bytes into a single LYHImMsgDataBean. Send results and incoming messages are converted
 * before they reach the app, while group history pages are passed on as raw SDK messages.
 */
package com.zalralio.h_doctor.ui.chat

import app.callback.ProgressCallback
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgDataBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import de.greenrobot.event.EventBus
import event.NewMsgEvent

object MessageUtils {
    val TAG = MessageUtils::class.java.simpleName

    /**
     * Decodes the custom element's data bytes as UTF-8. Returns null when the message has no
     * custom element or the bytes are empty.
     */
    @JvmStatic
    fun getMsgDataStr(bean: V2TIMMessage): String?{
        val data = bean.customElem?.data
        if (data != null && data.isNotEmpty()) {
            return String(data)
        }
        return null
    }

    /**
     * Same rule as getMsgDataStr, applied to the extension bytes.
     */
    @JvmStatic
    fun getMsgExtStr(bean: V2TIMMessage): String?{
        val extension = bean.customElem?.extension
        if (extension != null && extension.isNotEmpty()) {
            return String(extension)
        }
        return null
    }

    /**
     * Converts each message in order, so the result has the same length; an empty input gives an
     * empty list.
     */
    @JvmStatic
    fun transTimMsgToLyhMsg(msg : List<V2TIMMessage>) : List<LYHImMsgBean>{
        val list = ArrayList<LYHImMsgBean>()
        msg.forEach {
            list.add(transTimMsgToLyhMsg(it))
        }
        return list
    }

    /**
     * Only the custom element is read, so the result always holds exactly one data bean, whose two
     * fields are null for messages without custom data.
     */
    @JvmStatic
    fun transTimMsgToLyhMsg(msg : V2TIMMessage) : LYHImMsgBean{
        val bean = LYHImMsgBean()
        bean.clientTime = msg.timestamp
        bean.receiverUserID = msg.userID
        bean.senderUserID = msg.sender
        bean.cloudCustomString = msg.cloudCustomData
        bean.groupId = msg.groupID
        val dataBean = LYHImMsgDataBean()
        dataBean.data = getMsgDataStr(msg)
        dataBean.extension = getMsgExtStr(msg)
        bean.messageBaseElements = arrayListOf(dataBean)
        return bean
    }

    /**
     * Passes lastMessage to the SDK as the paging anchor and hands the raw message list to
     * callBack.
     */
    fun loadGroupMessage(groupId: String?, count: Int, lastMessage: V2TIMMessage?, callBack: ProgressCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, count, lastMessage, HistoryCallback(callBack))
    }

    fun sendMsg(msg: V2TIMMessage, chatInfo: ChatInfo, callBack: ProgressCallback<LYHImMsgBean>) {
        // Only TYPE_GROUP puts targetId in the group slot with a null user. Every other type,
        // including TYPE_NONE, sends it as a single chat to targetId.
        val isGroup = chatInfo.chatType == ChatInfo.TYPE_GROUP
        // Priority 0, not restricted to online users, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(msg, if (isGroup) null else chatInfo.targetId, if (isGroup) chatInfo.targetId else null, 0, false, null, SendCallback(callBack))
    }

    fun setOnNewMsgReceivedListener(){
        val listener = NewMessageListener()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    /**
     * Converts every non-null incoming message and posts it as a NewMsgEvent on the default
     * EventBus; null messages are dropped.
     */
    class NewMessageListener : V2TIMAdvancedMsgListener(){
        override fun onRecvNewMessage(message: V2TIMMessage?) {
            super.onRecvNewMessage(message)
            message?.let {
                val event = NewMsgEvent()
                event.msg = transTimMsgToLyhMsg(it)
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * Reports errors tagged with this object's TAG, converts the sent message on success, and
     * forwards progress values unchanged.
     */
    class SendCallback(private val callBack: ProgressCallback<LYHImMsgBean>) : V2TIMSendCallback<V2TIMMessage> {
        override fun onError(code: Int, desc: String?) {
            callBack.onError(TAG, code, desc)
        }

        override fun onSuccess(v2TIMMessage: V2TIMMessage) {
            callBack.onSuccess(transTimMsgToLyhMsg(v2TIMMessage))
        }

        override fun onProgress(progress: Int) {
            callBack.onProgress(progress)
        }

    }

    /**
     * callBack may be null, in which case both results and errors are dropped.
     */
    class HistoryCallback(private val callBack: ProgressCallback<List<V2TIMMessage>>?) : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
            callBack?.onSuccess(v2TIMMessages)
        }

        override fun onError(code: Int, desc: String) {
            callBack?.onError(TAG, code, desc)
        }
    }



}
