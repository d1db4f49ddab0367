/*
 * Defines the contract of an instant-messaging client: SDK setup and teardown, login and logout,
 * sending and parsing messages, listing conversations, loading history, read marks and
 * per-conversation message listeners. Results come back through ValueCallback2 or ActionCallback,
 * and connection events go to the ConnectionListener passed to initSDK. The message factory and
 * relationship manager come from shared singleton instances rather than from the subclass. Login
 * state is read through getLoginStatus and reduced to a yes or no by logined.
 */
package app.im.api

import android.content.Context

import net.milazo.android.im.bean.UIMessageBean
import net.milazo.android.im.conversation.ConversationInfo
import net.milazo.android.im.message.LIMMessage
import net.milazo.android.im.message.LIMMessageFactory
import net.milazo.android.im.relationship.UserRelationship
import net.milazo.android.im.type.LIMChatFrom

abstract class ImClient {

    abstract fun initSDK(context: Context?, appId: Int, listener: ConnectionListener?): Boolean
    abstract fun unInitSDK()
    abstract fun parseMessage(
        timestamp: Long,
        id: String,
        msgID: String,
        isGroup: Boolean,
        isSelf: Boolean,
        props: String,
        data: String?,
        extension: String?
    ): UIMessageBean?
    abstract fun sendMessage(
        message: LIMMessage,
        conversationId: String?,
        callback: ValueCallback2<UIMessageBean>?
    )
    abstract fun sendGroupMessage(
        groupId: String?,
        props: String?,
        data: String?,
        callback: ValueCallback2<UIMessageBean>?
    )
    abstract fun login(userId: String?, userSig: String?, callback: ActionCallback?)
    abstract fun logout(callback: ActionCallback?)
    abstract fun getConversationList(
        from: LIMChatFrom,
        callback: ValueCallback2<List<ConversationInfo>>?
    )
    abstract fun getHistory(
        conversationId: String,
        timestamp: Long,
        count: Int,
        callback: ValueCallback2<List<UIMessageBean>>?
    )
    abstract fun markAllConversationAsRead()
    /**
     * Callers that leave out read pass false.
     */
    abstract fun markMessageAsRead(id: String?, read: Boolean = false)
    abstract fun getServerTime(): Long
    abstract fun addMessageListener(conversationId: String, listener: ValueCallback2<UIMessageBean>?)
    abstract fun removeMessageListener(listener: ValueCallback2<UIMessageBean>?)

    /**
     * Returns the shared LIMMessageFactory instance, so every client sees the same factory.
     */
    fun getMessageManager(): LIMMessageFactory {
        return LIMMessageFactory.instance
    }

    /**
     * Returns the shared UserRelationship instance, in the same way as getMessageManager.
     */
    fun getRelationshipManager(): UserRelationship {
        return UserRelationship.instance
    }

    /**
     * SDK版本号
     */
    abstract fun getVersion(): String?

    /**
     * 当前登录用户
     */
    abstract fun getLoginUser(): String?

    /**
     * 获取当前登录状态
     */
    abstract fun getLoginStatus(): Int

    /**
     * 是否已经登录
     */
    fun logined(): Boolean {
        // Only STATUS_LOGGED_IN counts as logged in, so a connecting or logged-out status gives
        // false.
        return getLoginStatus() == STATUS_LOGGED_IN
    }

    /**
     * These are the status codes that logined compares getLoginStatus against.
     */
    companion object {
        const val STATUS_LOGGED_IN = 1
        const val STATUS_CONNECTING = 2
        const val STATUS_LOGGED_OUT = 3
    }
}
