/*
 * Keeps the IM session state: the SDK app id stored by init, and the user id and signature fetched
 * from the app's server by login. init must run first. It starts the Tencent IM SDK with a
 * wrapping listener, then registers the new-message listener. login asks the server for
 * credentials before calling the SDK login. logout clears the stored credentials only after the
 * SDK reports success.
 */
package com.zalralio.h_doctor.ui.chat

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.models.TIMChatUserInfoRequest
import com.zalralio.h_doctor.models.TIMChatUserInfoResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import de.greenrobot.event.EventBus
import event.KickedOfflineEvent

object ImSessionManager {

    /**
     * Zero until init stores the app id; only this object can write it.
     */
    @JvmStatic
    var sdkAppId: Int = 0
        private set

    /**
     * Set by login from the server reply and by isUserLogined from the SDK's current login user;
     * reset to an empty string by a successful logout.
     */
    @JvmStatic
    var userId: String? = ""
        private set
    /**
     * Signature sent with userId to the SDK login; cleared together with userId on logout.
     */
    @JvmStatic
    var userSig: String? = ""
        private set

    @JvmStatic
    fun init(context: Context, appId: Int, config: V2TIMSDKConfig?,sdkListener: V2TIMSDKListener?) {
        sdkAppId = appId

        // Forwards each SDK event to the optional caller listener, passing error text through
        // ImErrorConverter. It also posts a KickedOfflineEvent on kick-off and logs in again when
        // the signature expires.
        val imSdkListener = object :V2TIMSDKListener(){
            override fun onConnectFailed(code: Int, error: String) {
                sdkListener?.onConnectFailed(code, ImErrorConverter.convertIMError(code,error))
            }

            override fun onConnectSuccess() {
                sdkListener?.onConnectSuccess()
            }

            override fun onConnecting() {
                sdkListener?.onConnecting()
            }

            override fun onKickedOffline() {
                sdkListener?.onKickedOffline()
                EventBus.getDefault().post(KickedOfflineEvent())
            }

            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
                sdkListener?.onSelfInfoUpdated(info)
            }

            override fun onUserSigExpired() {
                // Starts a fresh credential fetch and SDK login with no callback, so the caller's
                // onUserSigExpired runs before that login finishes and never learns its result.
                login(null)
                sdkListener?.onUserSigExpired()
            }
        }

        V2TIMManager.getInstance().initSDK(
            context,
            appId,
            config,
            imSdkListener
        )


        // Registered after initSDK so incoming messages reach the app as NewMsgEvent posts.
        MessageUtils.setOnNewMsgReceivedListener()
    }

    /**
     * Copies the SDK's login user into userId when it is non-empty, then returns whether the SDK
     * status is logged in. userId can change even when that status is not logged in.
     */
    @JvmStatic
    fun isUserLogined(): Boolean {
        if (V2TIMManager.getInstance() != null) {
            val loginId: String? = V2TIMManager.getInstance().getLoginUser()
            if (loginId != null && loginId.length > 0) {
                userId = V2TIMManager.getInstance().getLoginUser()
            }
        }

        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    /**
     * Posts a TIMChatUserInfoRequest carrying the app head and parses the JSON reply when the code
     * is 0. An ack of 0 stores the account and signature and logs in to the SDK. An ack of 1 with
     * errorcode 12 posts a SilenceLoginEvent, and any other ack-1 reply shows the server message
     * as a toast. A nonzero code, a null response or any other ack does nothing, and callback is
     * not called in those cases.
     */
    @JvmStatic
    fun login(callback: V2TIMCallback?) {
        val request = TIMChatUserInfoRequest()
        request.head = AppNavigator.getHead()

        HttpsRequestUtils.postJson(request) { code, responseStr, result ->
            if (code == 0) {
                val response = JSON.parseObject<TIMChatUserInfoResponse>(
                    responseStr,
                    TIMChatUserInfoResponse::class.java
                )
                if (response != null) {
                    val ack = response.responseStatus?.ack
                    if (ack != null && ack.toInt() == 0) {
                        userId = response.imAccount
                        userSig = response.userSig
                        // An empty account returns without an SDK login or a callback, after
                        // userId and userSig have already been overwritten.
                        if (TextUtils.isEmpty(userId)) {
                            return@postJson
                        }
                        V2TIMManager.getInstance()
                            .login(userId, userSig, LoginCallback(callback))
                    } else if (ack != null && ack.toInt() == 1) {
                        if (response.responseStatus?.errorcode?.toInt() == 12) {
                            EventBus.getDefault().post(SilenceLoginEvent())
                        }
                        else {
                            ToastUtils.showShort(response.responseStatus?.errormessage)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun logout(listener: V2TIMCallback?) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                userId = ""
                userSig = ""
                listener?.onSuccess()
            }

            // On failure the stored credentials stay as they were, and only the converted error
            // reaches the listener.
            override fun onError(code: Int, desc: String) {
                listener?.onError(code, ImErrorConverter.convertIMError(code, desc))
            }
        })
    }

    /**
     * Forwards SDK login results to an optional callback, converting the error description through
     * ImErrorConverter.
     */
    class LoginCallback(private val callback: V2TIMCallback?) : V2TIMCallback {

        override fun onError(code: Int, desc: String) {
            if (callback != null) {
                callback.onError(code, ImErrorConverter.convertIMError(code, desc))
            }
        }

        override fun onSuccess() {
            callback?.onSuccess()
        }
    }
}
