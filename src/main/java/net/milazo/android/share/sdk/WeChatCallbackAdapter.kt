/*
 * Converts WeChat share outcomes into ShareListener calls. Success goes to onShareSuccess.
 * Not-installed, send failure, denied authorization, cancel and error all go to onShareFailed.
 */
package net.milazo.android.share.sdk

import com.kongqw.wechathelper.listener.OnWeChatShareListener

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WeChatCallbackAdapter(
    private val listener: ShareListener?
) : OnWeChatShareListener {

    override fun onWeChatShareStart() {
    }

    override fun onNotInstall() {
        // Uses a fixed code here because no WeChat response exists.
        listener?.onShareFailed(-9999, "未安装微信，分享失败")
    }

    override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
        // Each response-based failure forwards errCode and errStr; if the response is null,
        // nothing is called.
        resp?.let { listener?.onShareFailed(it.errCode, it.errStr) }
    }

    override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
        resp?.let { listener?.onShareFailed(it.errCode, it.errStr) }
    }

    override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
        resp?.let { listener?.onShareFailed(it.errCode, it.errStr) }
    }

    override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
        listener?.onShareSuccess()
    }

    override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
        resp?.let { listener?.onShareFailed(it.errCode, it.errStr) }
    }
}
