/*
 * Keeps a group chat timeline in a LiveData list that mixes Long time markers with parsed message
 * objects. loadQueryGroupList posts a history request with the AppNavigator head. It then reverses
 * the reply, keeps only the message kinds allowed for the service type that ChatMsgParser can
 * parse, and puts time markers between them. A refresh clears the list and appends the result; any
 * other call inserts it at the front. canLoad and lastMsgTimeStamp carry over between calls, while
 * pushMsgToList, setGroupMsgList and clearGroupMsgList change the same list directly.
 */
package com.zalralio.h_doctor.ui.chat.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.models.LYHRongYunImHistoryRequest
import com.zalralio.h_doctor.models.LYHRongYunImHistoryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.chat.ChatMsgParser
import com.zalralio.h_doctor.ui.chat.IMChatStastuChildType
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.bean.rongyun.RongYunImMsgBean
import com.zalralio.h_doctor.util.AppNavigator
import app.callback.ResultCallback
import org.json.JSONObject

/**
 * @des 群聊vm
 */
class GroupMsgViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = GroupMsgViewModel::class.java.simpleName
    /**
     * Starts as an empty list, and every method changes this one instance until setGroupMsgList
     * swaps it.
     */
    private val groupMsgList = MutableLiveData<ArrayList<Any>>(ArrayList())
    private var pageIndex = 0
    /**
     * Cleared after each reply with errorCode 0, so after one reply only a refresh call can load
     * again.
     */
    private var canLoad = true
    private var lastFetchTime = 0L
    /**
     * Time stamp of the first kept message of the last load, used by the next load to decide the
     * marker before its last message.
     */
    private var lastMsgTimeStamp = 0L

    /**
     * Accepts RC:TxtMsg, LYH:ImgMsg, and names that match one of four IMChatStastuChildType types
     * once the prefix is removed.
     */
    private fun isTxtFilterMsg(bean: RongYunImMsgBean?): Boolean {
        if (bean?.objectName == "RC:TxtMsg") {
            return true
        }

        if (bean?.objectName == "LYH:ImgMsg") {
            return true
        }

        // replace removes every "LYH:" in the name, so "LYH:X" is compared as "X".
        val name = bean?.objectName?.replace("LYH:", "")
        return name == IMChatStastuChildType.PatientDiseaseDesMsg.type ||
                name == IMChatStastuChildType.PrescribingMsg.type ||
                name == IMChatStastuChildType.AdviceMsg.type ||
                name == IMChatStastuChildType.MedicalRecordMsg.type
    }

    /**
     * Same rule as the text filter, plus the DocSendVideoState type.
     */
    private fun isVideoFilterMsg(bean: RongYunImMsgBean?): Boolean {
        if (bean?.objectName == "RC:TxtMsg") {
            return true
        }

        if (bean?.objectName == "LYH:ImgMsg") {
            return true
        }
        val name = bean?.objectName?.replace("LYH:", "")
        return name == IMChatStastuChildType.PatientDiseaseDesMsg.type ||
                name == IMChatStastuChildType.PrescribingMsg.type ||
                name == IMChatStastuChildType.AdviceMsg.type ||
                name == IMChatStastuChildType.MedicalRecordMsg.type ||
                name == IMChatStastuChildType.DocSendVideoState.type
    }

    fun clearGroupMsgList() {
        // Clears in place without setting the value again, so LiveData observers are not told.
        groupMsgList.value?.clear()
    }

    fun getGroupMsgList(): LiveData<ArrayList<Any>> = groupMsgList

    fun loadQueryGroupList( serviceId: Int?,serviceType: Int?, count: Int, isRefresh: Boolean, callback:ResultCallback<Int>?) {
        // A null or zero id shows a toast and returns without calling the callback.
        if (serviceId == 0 || serviceId == null) {
            ToastUtils.showShort("serviceId异常")
            return
        }
        if (isRefresh) {
            lastFetchTime = 0
            groupMsgList.value?.clear()
            canLoad = true
        }
        // A non-refresh call after a reply does nothing here.
        if (!canLoad) {
            return
        }
        val request = LYHRongYunImHistoryRequest()
        request.head = AppNavigator.getHead()
        // A null type is sent as -1 and then matches neither branch below, so every message is
        // dropped.
        request.type = serviceType ?: -1
        request.id = serviceId
        HttpsRequestUtils.postJson(request
        ) { errorCode: Int, errorMessage: String?, response: JSONObject? ->
            if (errorCode == 0) {
                // Set before the ack check, so a failed ack or an empty reply still blocks later
                // non-refresh loads.
                canLoad = false
                // The reply body is parsed from the string given as the second callback argument.
                val data = JSON.parseObject(errorMessage, LYHRongYunImHistoryResponse::class.java)
                if (data?.responseStatus?.ack == 0){
                    val groupList = data?.contents
                    // With no contents the method returns and the callback is not called.
                    if (groupList.isNullOrEmpty()) return@postJson
                    // Reversed in place, and index 0 of this order is the one treated as first
                    // below.
                    groupList.reverse()
                    val msgContents = ArrayList<RongYunImMsgBean>()
                    groupList.forEach {
                        val flag = when (serviceType) {
                            IMServiceType.TxtService.type -> isTxtFilterMsg(it)
                            IMServiceType.VideoService.type -> isVideoFilterMsg(it)
                            else -> false
                        }

                        // Only beans that parse now are kept, so the parse in the next loop is
                        // expected to succeed.
                        if (flag && ChatMsgParser.pareMsg(it) != null) {
                            msgContents.add(it)
                        }
                    }

                    if (msgContents.isEmpty()) {
                        return@postJson
                    }
                    val msgList = groupMsgList.value
                    val contentList = ArrayList<Any>()
                    // Each marker is timeStamp × 1000, while gaps are measured in raw timeStamp
                    // units: previous 1000 and current 1400 give 400 > 300, so marker 1400000 goes
                    // before the message.
                    msgContents.forEachIndexed { index, rongYunImMsgBean ->
                        val msg = ChatMsgParser.pareMsg(rongYunImMsgBean) ?: return@forEachIndexed
                        // The first kept message always gets a marker.
                        if (index == 0) {
                            contentList.add(msg.timeStamp * 1000)
                        } else {
                            // a time marker goes before a message sent more than five minutes after the previous one
                            if (msg.timeStamp - (ChatMsgParser.pareMsg(msgContents[index - 1])?.timeStamp
                                    ?: 0L) > 5 * 60) {
                                // For the last message, a refresh always adds the marker;
                                // otherwise it is added only if the previous load's first stamp is
                                // more than 60 later, e.g. 5000 − 4900 = 100.
                                if (index == msgContents.size - 1) {
                                    if (isRefresh) {
                                        contentList.add(msg.timeStamp * 1000)
                                    } else {
                                        if (lastMsgTimeStamp - msg.timeStamp > 60) {
                                            contentList.add(msg.timeStamp * 1000)
                                        }
                                    }
                                } else {
                                    contentList.add(msg.timeStamp * 1000)
                                }
                            }
                        }
                        contentList.add(msg)
                    }
                    // Read at the line above before it is overwritten here for the next load.
                    lastMsgTimeStamp = ChatMsgParser.pareMsg(msgContents[0])?.timeStamp ?: 0
                    if (isRefresh) {
                        msgList?.addAll(contentList)
                    } else {
                        // Older pages loaded without refresh go to the front of the list.
                        msgList?.addAll(0, contentList)
                    }
                    // Setting the same instance again is what notifies observers.
                    groupMsgList.value = msgList!!
                    // Reports 1 only when at least one message was added.
                    callback?.onCall(1)
                }
            }
        }
    }

    /**
     * Appends one item and sets the list again so observers update, then passes i through to the
     * callback.
     */
    fun pushMsgToList(it: Any, i: Int, callback: ResultCallback<Int>?) {
        val data = groupMsgList.value!!
        data.add(it)
        groupMsgList.value = data!!
        callback?.onCall(i)
    }

    fun setGroupMsgList(list: ArrayList<Any>) {
        groupMsgList.value = list
    }
}
