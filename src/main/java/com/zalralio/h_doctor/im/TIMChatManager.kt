/*
 * Connects an app-level IM client interface to the V2TIM SDK and to an HTTP history endpoint,
 * turning SDK messages into UIMessageBean objects through MessageParser. Incoming messages go from
 * SDK advanced listeners through parseCustomMessage and are filtered by chat ID and origin before
 * they reach the app callback. Conversation lists are rebuilt from the SDK each time its
 * conversation listener fires. History comes over HTTPS rather than from the SDK, and the
 * companion's onHistoryLoaded parses the reply. The instance keeps one mutable map from app
 * callbacks to registered SDK listeners, so removeMessageListener must get the same callback
 * object that addMessageListener got.
 */
package com.zalralio.h_doctor.im

import android.content.Context
import android.text.TextUtils
import app.im.api.ActionCallback
import app.im.api.ConnectionListener
import app.im.api.ImClient
import app.im.api.ValueCallback2
import app.im.parser.MessageParser
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.models.LYHIMCTCHistoryRequest
import com.zalralio.h_doctor.models.LYHIMCTCHistoryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.DataState
import com.zalralio.h_doctor.view.extension.Empty
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.sentry.Sentry
import net.milazo.android.im.bean.UIMessageBean
import net.milazo.android.im.conversation.ConversationInfo
import net.milazo.android.im.message.LIMMessage
import net.milazo.android.im.type.LIMChatFrom
import org.json.JSONObject

/**
 * getInstance returns the object built in SingletonHolder, but the public constructor still allows
 * other instances.
 */
class TIMChatManager : ImClient() {
    /**
     * Keys are the app callbacks passed to addMessageListener, and values are the SDK listeners
     * that wrap them. The map lets removal detach the exact listener object that was registered.
     * It has no synchronization.
     */
    private val advancedListeners = HashMap<Any, V2TIMAdvancedMsgListener>()
    /**
     * initSDK builds this and it is kept for the object's lifetime; no other code in this class
     * reads it.
     */
    private var sdkListener: V2TIMSDKListener? = null

    /////////////////////静态

    companion object {
        private val TAG = TIMChatManager::class.java.simpleName
        /**
         * Assigned once, from the holder, by the companion init below when the companion is first
         * loaded.
         */
        private val instance: TIMChatManager

        /**
         * The holder's init runs on first access and constructs the one shared instance.
         */
        private object SingletonHolder {
            val LIMManagerTIMImpl: TIMChatManager

            init {
                LIMManagerTIMImpl = TIMChatManager()
            }
        }

        @JvmStatic
        fun getInstance(): TIMChatManager {
            return instance
        }

        init {
            instance = SingletonHolder.LIMManagerTIMImpl
        }

        /**
         * Handles the HTTP history reply. Code zero counts as success and yields a list; any other
         * code gives onError with -1 and a fixed message. A zero code with an unparseable body or
         * a non-zero ack still reports onSuccess with an empty list.
         */
        private fun onHistoryLoaded(
            manager: TIMChatManager,
            toAccount: String,
            callback: ValueCallback2<List<UIMessageBean>>?,
            code: Int,
            body: String?,
            jsonObject: JSONObject?
        ) {
            if (code == 0) {
                val beans = ArrayList<UIMessageBean>()
                val r = JSON.parseObject(
                    body,
                    LYHIMCTCHistoryResponse::class.java
                )
                if (r != null && r.responseStatus.ack == 0) {
                    val ctcChats = r.ctcChats
                    if (ctcChats != null) {
                        for (message in ctcChats) {
                            val timestamp = message.timestamp
                            // A message counts as the user's own when its sender equals the shared
                            // instance's SDK login user. For example, sender "duid42" with login
                            // "duid42" gives true.
                            val isSelf =
                                message.senderUserID == getInstance().getLoginUser()
                            val props = message.cloudCustomData
                            // Only the first element's data and extension are read; any further
                            // elements of a message are ignored.
                            val data = message.messageBaseElements[0].data
                            val extension = message.messageBaseElements[0].extension

                            // History entries carry no message ID and are treated as one-to-one
                            // chats, so an empty msgID and isGroup false are passed. Entries the
                            // parser rejects are skipped.
                            val bean = manager.parseMessage(
                                timestamp, toAccount,
                                "", false, isSelf, props, data, extension
                            )
                            if (bean != null) {
                                beans.add(bean)
                            }
                        }
                    }
                }

                // With a null callback the list is still built and passed to printLog.
                if (callback != null) {
                    callback.onSuccess(beans)
                }
                manager.printLog(beans.toString())
            } else {
                if (callback != null) {
                    callback.onError(-1, "加载历史失败，请稍后再试")
                }
            }
        }
    }

    /**
     * Returns a bean only when the message has both cloud custom data and a custom element. Any
     * other message returns null, which callers treat as "skip".
     */
    private fun parseCustomMessage(msg: V2TIMMessage?): UIMessageBean? {
        if (msg == null || msg.cloudCustomData == null || msg.customElem == null) {
            printLog("msg is null")
            return null
        }

        try {
            val timestamp = msg.timestamp
            // For group messages the chat ID is the group ID, otherwise the sender's user ID.
            // isGroup comes from the same null check.
            val id = if (msg.groupID == null) msg.sender else msg.groupID
            val msgID = msg.msgID
            val isGroup = msg.groupID != null
            val isSelf = msg.isSelf
            val props = msg.cloudCustomData
            // Custom element bytes are decoded with the platform default charset. A missing byte
            // array stays null rather than becoming an empty string.
            val data = if (msg.customElem.data == null) null else String(
                msg.customElem.data
            )
            val extension =
                if (msg.customElem.extension == null) null else String(
                    msg.customElem.extension
                )
            return MessageParser
                .parseMessage(
                    timestamp,
                    id,
                    msgID,
                    isGroup,
                    isSelf,
                    props,
                    data,
                    extension,
                )
        } catch (e: Exception) {
            // A parse failure is reported to Sentry with only the exception message, and the
            // method then returns null.
            Sentry.captureMessage("TIM:" + e.message)
        }
        return null
    }

    /**
     * Registers one SDK listener per distinct callback. Calling again with the same callback does
     * nothing, and a null callback registers nothing, although a listener object is still built
     * first.
     */
    override fun addMessageListener(
        sender: String,
        callback: ValueCallback2<UIMessageBean>?,
    ) {
        val listener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(message: V2TIMMessage?) {
                super.onRecvNewMessage(message)
                if (message != null) {
                    // Uses the same ID rule as parseCustomMessage (group ID for group messages,
                    // else the sender), so sender may name either a user or a group.
                    val from = if (message.groupID == null) message.sender else message.groupID
                    val bean = parseCustomMessage(message)
                    if (bean != null) {
                        // The callback fires only when the chat ID equals sender and the bean's
                        // origin is Market. For example, a Market message from "u1" reaches a
                        // listener added for "u1" but not one added for "u2". The log line below
                        // runs for every received message.
                        if (from == sender && bean.getMessageFrom() == LIMChatFrom.Market.type) {
                            callback?.onSuccess(bean)
                        }
                    }
                    printLog(
                        "onRecvC2CCustomMessagemsgID:" + message.msgID +
                                ", from:" + bean?.id +
                                ", content:" + bean?.data +
                                ", extra:" + bean?.extension
                    )
                }
            }

        }
        // Checking the map before registering keeps the SDK from holding two listeners for one
        // callback.
        if (callback != null && !advancedListeners.containsKey(callback)) {
            advancedListeners[callback] = listener
            V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
        }
    }

    /**
     * Loads every conversation in one page (offset 0, count Int.MAX_VALUE) and keeps only those
     * whose last message parses to a bean whose origin equals from.type.
     */
    fun conversationList(from: LIMChatFrom, callback: ValueCallback2<List<ConversationInfo>>?) {
        V2TIMManager.getConversationManager()
            .getConversationList(
                0,
                Int.MAX_VALUE,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                        val timConversations =
                            v2TIMConversationResult.conversationList

                        val conversationList: MutableList<ConversationInfo> =
                            ArrayList()
                        // A conversation whose last message is missing or is not a custom message
                        // yields a null bean, and the origin check drops it.
                        for (item in timConversations) {
                            val uiMessageBean =
                                parseCustomMessage(item.lastMessage)
                            if (from.type == uiMessageBean?.getMessageFrom()) {
                                val info = ConversationInfo()
                                info.conversationId = item.conversationID
                                val title = item.showName
                                info.title = title
                                info.isGroup = item.groupID != null
                                info.id =
                                    if (info.isGroup) item.groupID else item.userID
                                // lastMessage cannot be null here, because a bean is produced only
                                // from a non-null message. Its timestamp fills both the order key
                                // and the shown time.
                                info.orderKey = item.lastMessage.timestamp
                                info.unReadCount = item.unreadCount
                                info.lastMessageTime = item.lastMessage.timestamp
                                val iconPath = item.faceUrl
                                info.iconPath = iconPath
                                info.uiMessageBean = uiMessageBean
                                conversationList.add(info)
                            }
                        }
                        // The order comes from ConversationInfo's own comparison.
                        conversationList.sort()

                        callback?.onSuccess(conversationList)
                    }

                    override fun onError(code: Int, desc: String) {
                        callback?.onError(code, desc)
                        printLog(
                            "failure, code:" + code
                                    + ", desc:" + desc,
                        )
                    }
                })
    }

    /**
     * 获取会话列表
     */
    override fun getConversationList(
        from: LIMChatFrom,
        callback: ValueCallback2<List<ConversationInfo>>?,
    ) {
        // Nothing is fetched here directly. The list is delivered only after a server sync
        // finishes, or when a conversation is added or changed, and each of these reloads the full
        // list. Each call replaces the conversation listener set before.
        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener() {
            override fun onSyncServerStart() {
                printLog("onSyncServerStart")
            }

            override fun onSyncServerFailed() {
                printLog("onSyncServerFailed")
            }

            // Each of these three events runs the full fetch again. A sync followed by a change
            // therefore delivers the list twice to the same callback.
            override fun onSyncServerFinish() {
                printLog("onSyncServerFinish")
                this@TIMChatManager.conversationList(from, callback)
            }

            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
                printLog("onNewConversation")
                this@TIMChatManager.conversationList(from, callback)
            }

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
                printLog("onConversationChanged" + conversationList.size + ";from=" + from.type)
                this@TIMChatManager.conversationList(from, callback)
            }
        })
    }

    /**
     * 获取会话记录
     */
    override fun getHistory(
        toAccount: String,
        ltMsgTime: Long,
        count: Int,
        callback: ValueCallback2<List<UIMessageBean>>?,
    ) {
        // Builds the request with Market origin, the peer as toAccount and the app head from
        // AppNavigator.
        val request = LYHIMCTCHistoryRequest()
        request.head = AppNavigator.getHead()
        request.mFrom = LIMChatFrom.Market.type
        request.toAccount = toAccount
        // fromAccount is resolved in this order: the SDK login user, then the account saved in
        // preferences, then "duid" plus the stored user's ID. For example, no login, no saved
        // account and userId 42 gives "duid42". A userId of 0 or below leaves fromAccount unset.
        if (TextUtils.isEmpty(getLoginUser())) {
            val accountTmp = PreferenceStore.getIMAccount()
            if (TextUtils.isEmpty(accountTmp)) {
                val user = PreferenceStore.getUserData()

                // The DataState branch sets fromAccount as a side effect inside its let blocks, so
                // the when below acts only on the Empty branch.
                DataState(
                    user?.let { data ->
                        data.basic?.let {
                            if (it.userId > 0) {
                                request.fromAccount = "duid" + it.userId
                            }
                        }
                    }
                )
            } else {
                Empty
            }.run {
                when (this) {
                    is DataState -> {
                        data
                    }
                    is Empty -> {
                        // Empty is produced only when the saved account is non-empty, so this
                        // copies the preference value.
                        request.fromAccount = accountTmp
                    }
                }
            }

        } else {
            request.fromAccount = getLoginUser()
            // Saving the login user lets later calls made while logged out still resolve
            // fromAccount from preferences.
            PreferenceStore.setIMAccount(getLoginUser())
        }
        // The filter takes 0 and the requested count, and ltMsgTime is passed through from the
        // caller unchanged.
        request.filter =
            LYHIMCTCHistoryRequest.Filter(
                0,
                count
            )
        request.ltMsgTime = ltMsgTime

        // The peer account is also the request tag. The reply goes to onHistoryLoaded together
        // with this instance.
        HttpsRequestUtils.postJsonWithTag(
            toAccount, request
        ) { code, body, jsonObject ->
            onHistoryLoaded(
                this@TIMChatManager,
                toAccount, callback, code, body, jsonObject
            )
        }
    }

    /**
     * This getter and the three after it read straight from the SDK manager at call time, with no
     * caching.
     */
    override fun getLoginStatus(): Int {
        return V2TIMManager.getInstance().loginStatus
    }

    override fun getLoginUser(): String {
        return V2TIMManager.getInstance().loginUser
    }

    override fun getServerTime(): Long {
        return V2TIMManager.getInstance().serverTime
    }

    override fun getVersion(): String {
        return V2TIMManager.getInstance().version
    }

    /**
     * Each SDK connection event is wrapped with a log line and passed on to the app listener. The
     * method returns true without using context or appId.
     */
    override fun initSDK(context: Context?, appId: Int, listener: ConnectionListener?): Boolean {
        // The listener is only stored here and never handed to the SDK.
        sdkListener = object : V2TIMSDKListener() {
            override fun onConnectSuccess() {
                super.onConnectSuccess()
                printLog("SDK onConnectSuccess")
                listener?.onConnectSuccess()
            }

            override fun onConnecting() {
                super.onConnecting()
                printLog("SDK onConnecting")
                listener?.onConnecting()
            }

            override fun onConnectFailed(code: Int, error: String) {
                super.onConnectFailed(code, error)
                printLog("SDK onConnectFailed: $code :$error")
                listener?.onConnectFailed(code, error)
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                printLog("SDK onKickedOffline")
                listener?.onKickedOffline()
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
                printLog("SDK onUserSigExpired")
                listener?.onUserSigExpired()
            }

            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
                super.onSelfInfoUpdated(info)
                printLog("SDK onSelfInfoUpdated")
                listener?.onSelfInfoUpdated()

            }
        }
        return true
    }

    /**
     * Login and logout pass the SDK result to the app callback unchanged; with a null callback the
     * result is dropped.
     */
    override fun login(userID: String?, userSig: String?, callback: ActionCallback?) {
        V2TIMManager.getInstance().login(userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                callback?.onError(code, desc)
            }
        })
    }

    override fun logout(callback: ActionCallback?) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                callback?.onError(code, desc)
            }
        })
    }

    /**
     * Fetches every conversation in one page, then makes one mark-as-read call for each. A failure
     * to list is only passed to printLog.
     */
    override fun markAllConversationAsRead() {
        // The SDK marks one conversation at a time, so every conversation is marked in turn.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                for (item in result.conversationList) {
                    // A non-null group ID selects group marking by that ID; otherwise the user ID
                    // is marked as a one-to-one chat.
                    markMessageAsRead(item.groupID ?: item.userID, item.groupID != null)
                }
            }

            override fun onError(code: Int, desc: String) {

                printLog(
                    "failure, code:" + code
                            + ", desc:" + desc,
                )
            }
        })
    }

    /**
     * A null ID returns at once. Success is ignored and failures go only to printLog, so callers
     * never learn the result.
     */
    override fun markMessageAsRead(id: String?, isGroup: Boolean) {
        if (null == id) {
            return
        }
        if (isGroup) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(id, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String) {

                    printLog(
                        "failure, code:" + code
                                + ", desc:" + desc,
                    )
                }
            })
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(id, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String) {

                    printLog(
                        "failure, code:" + code
                                + ", desc:" + desc,
                    )
                }
            })
        }
    }

    /**
     * Passes straight through to MessageParser; onHistoryLoaded reaches the parser through this
     * override.
     */
    override fun parseMessage(
        timestamp: Long,
        id: String,
        msgID: String,
        isGroup: Boolean,
        isSelf: Boolean,
        props: String,
        data: String?,
        extension: String?,
    ): UIMessageBean? {
        return MessageParser
            .parseMessage(
                timestamp,
                id,
                msgID,
                isGroup,
                isSelf,
                props,
                data,
                extension,
            )
    }

    /**
     * Every printLog call in this class ends here, so log strings are built and then discarded.
     */
    fun printLog(msg: String) {
        // Logging is disabled.
    }

    /**
     * Only a callback registered earlier through addMessageListener matches; an unknown or null
     * callback does nothing.
     */
    override fun removeMessageListener(callback: ValueCallback2<UIMessageBean>?) {
        // Detaches the SDK listener and drops the entry from advancedListeners, so the same
        // callback can be added again.
        if (callback != null && advancedListeners.containsKey(callback)) {
            V2TIMManager.getMessageManager()
                .removeAdvancedMsgListener(advancedListeners.remove(callback))
        }
    }

    /**
     * 发送群
     */
    override fun sendGroupMessage(
        groupID: String?,
        userID: String?,
        data: String?,
        callback: ValueCallback2<UIMessageBean>?,
    ) {
        V2TIMManager.getMessageManager().sendMessage(
            null, data, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
            false, null, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {

                }

                override fun onError(code: Int, s: String) {

                }

                override fun onSuccess(message: V2TIMMessage?) {

                }
            })
    }

    /**
     * 发消息
     */
    override fun sendMessage(
        msg: LIMMessage,
        receiver: String?,
        callback: ValueCallback2<UIMessageBean>?,
    ) {
        // The content and extension strings become the custom element's data and extension bytes,
        // with a null description. The props go into cloud custom data, which is the layout
        // parseCustomMessage reads back.
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(
            msg.messageContent?.toByteArray(), null,
            msg.messageExtContent?.toByteArray(),
        )
        if (v2TIMMessage != null) {
            v2TIMMessage.cloudCustomData = msg.messageProps
            // Sent as a one-to-one message to receiver: the group ID slot is null, priority is
            // default, it is not online-only, and there is no offline push info.
            V2TIMManager.getMessageManager().sendMessage(
                v2TIMMessage,
                receiver,
                null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {

                    }

                    override fun onError(code: Int, s: String) {
                        printLog("send onError:$code : $s")
                        callback?.onError(code, s)
                    }

                    // The callback gets onSuccess only when the sent message parses. A message
                    // that fails to parse gets onError.
                    override fun onSuccess(message: V2TIMMessage?) {
                        // The message the SDK returns is parsed through parseCustomMessage, the
                        // same path incoming messages take, so the caller gets a bean built the
                        // same way.
                        if (message != null) {
                            val uiMessageBean = parseCustomMessage(
                                message
                            )
                            if (uiMessageBean != null) {
                                callback?.onSuccess(uiMessageBean)
                            } else {
                                callback?.onError(-1, "发送失败，请稍后再试")
                            }
                        } else {
                            callback?.onError(-1, "发送失败，请稍后再试")
                        }
                        printLog("send onSuccess:$message")
                    }
                })
        } else {
            // When no message could be created, the callback gets onError.
            printLog("send onError:message NullPointerException")
            callback?.onError(-1, "发送失败，请稍后再试")
        }
    }

    override fun unInitSDK() {
        // The served SDK takes its connection listener only in initSDK; there is no separate removal.
        V2TIMManager.getInstance().unInitSDK()
    }

}
