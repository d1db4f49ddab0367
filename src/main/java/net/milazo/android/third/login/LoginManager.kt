/*
 * Routes third-party login requests to the WeChat helper library and turns its callbacks into
 * LoginListener success or failure calls. init passes the application context and debug flag to
 * WeChatClient.init. login wraps the caller's listener in an AuthCallbackAdapter, which maps
 * not-installed, denied, cancelled and error events to fixed negative codes with messages.
 */
package net.milazo.android.third.login

import android.content.Context
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo

/**
 * 第三方登陆管理器
 */
object LoginManager {

    private fun createAdapter(listener: LoginListener): AuthCallbackAdapter = AuthCallbackAdapter(listener)

    /**
     * 初始化
     */
    @JvmStatic
    fun init(applicationContext: Context, debug: Boolean) {
        WeChatClient.init(applicationContext, debug)
    }

    /**
     * 授权登陆
     * @param listener 登陆回调
     * @param platform 平台
     */
    @JvmStatic
    fun login(listener: LoginListener, platform: Platform) {
        // Only Platform.WeChat starts a login. Any other value returns without ever calling the
        // listener.
        when (platform) {
            // 微信登陆
            Platform.WeChat -> WeChatClient.authLogin(createAdapter(listener))
            else -> {
            }
        }
    }

    /**
     * 登陆回调自适应包
     */
    class AuthCallbackAdapter(private val listener: LoginListener?) : OnWeChatAuthLoginListener {
        /**
         * The start event is ignored, so the listener hears only the final outcome.
         */
        override fun onWeChatAuthLoginStart() {
        }

        override fun onNotInstall() {
            // The codes -9999, -9998 and -9997 let callers tell the not-installed, denied and
            // cancelled cases apart.
            listener?.onAuthFailed(-9999, "未安装微信，登录失败")
        }

        override fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?) {
            listener?.onAuthSuccess(accessTokenInfo, weChatUserInfo)
        }

        override fun onWeChatAuthLoginAuthDenied() {
            listener?.onAuthFailed(-9998, "拒绝授权登录")
        }

        override fun onWeChatAuthLoginCancel() {
            listener?.onAuthFailed(-9997, "授权取消")
        }

        override fun onWeChatAuthLoginError(errCode: Int?, errMsg: String?) {
            // A null errCode falls back to -9999, the same code used for not installed. A null
            // errMsg becomes a generic message.
            listener?.onAuthFailed(errCode ?: -9999, errMsg ?: "未知错误")
        }
    }
}
