/*
 * Replacement for WeChatHelper's OnWeChatAuthLoginListener (not served): the outcome of a WeChat
 * sign-in.
 */
package com.kongqw.wechathelper.listener

import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo

interface OnWeChatAuthLoginListener {
    fun onWeChatAuthLoginStart()
    fun onNotInstall()
    fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?)
    fun onWeChatAuthLoginAuthDenied()
    fun onWeChatAuthLoginCancel()
    fun onWeChatAuthLoginError(errCode: Int?, errMsg: String?)
}
