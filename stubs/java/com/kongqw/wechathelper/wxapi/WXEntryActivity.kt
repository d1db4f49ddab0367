/*
 * Replacement for WeChatHelper's WXEntryActivity (not served): the page WeChat returns to; it hands
 * WeChat's request or response to the handlers and closes. The app's wxapi.WXEntryActivity extends it.
 */
package com.kongqw.wechathelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kongqw.wechathelper.WeChatClient
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WeChatClient.api(this).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatClient.api(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        WeChatClient.onResp(resp)
        finish()
    }
}
