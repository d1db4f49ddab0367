/*
 * Replacement for WeChatHelper's WeChatUserInfo (not served): WeChat's answer to sns/userinfo.
 */
package com.kongqw.wechathelper.net.response

import org.json.JSONObject

class WeChatUserInfo(json: JSONObject) {
    val openid: String? = json.optString("openid", null)
    val unionid: String? = json.optString("unionid", null)
    val nickname: String? = json.optString("nickname", null)
    val headimgurl: String? = json.optString("headimgurl", null)
    val sex: Int = json.optInt("sex")
    val errcode: Int = json.optInt("errcode", 0)
    val errmsg: String? = json.optString("errmsg", null)

    val isSuccess: Boolean
        get() = errcode == 0 && openid != null
}
