package net.milazo.android.third.login

import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo

/**
 * 第三方登陆回调
 */
interface LoginListener {
    /**
     * 登陆成功，将包含相关信息
     */
    fun onAuthSuccess(accessInfo: AccessTokenInfo?, userInfo: WeChatUserInfo?)

    /**
     * 登陆失败，会包含错误码和 错误信息
     */
    fun onAuthFailed(errCode: Int, errMsg: String)
}
