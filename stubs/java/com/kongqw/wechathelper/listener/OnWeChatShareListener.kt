/*
 * Replacement for WeChatHelper's OnWeChatShareListener (not served): the outcome of a share to WeChat.
 */
package com.kongqw.wechathelper.listener

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

interface OnWeChatShareListener {
    fun onWeChatShareStart()
    fun onNotInstall()
    fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?)
    fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?)
    fun onWeChatShareCancel(resp: SendMessageToWX.Resp?)
    fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?)
    fun onWeChatShareError(resp: SendMessageToWX.Resp?)
}
