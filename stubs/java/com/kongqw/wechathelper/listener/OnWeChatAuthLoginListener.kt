// Stand-in for WeChatHelper's sign-in callback (com.github.kongqw:WeChatHelper, which no registry serves).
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
