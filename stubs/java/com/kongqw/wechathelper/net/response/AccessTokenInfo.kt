/*
 * Replacement for WeChatHelper's AccessTokenInfo (not served): WeChat's answer to the code-for-token
 * exchange (sns/oauth2/access_token).
 */
package com.kongqw.wechathelper.net.response

import org.json.JSONObject

class AccessTokenInfo(json: JSONObject) {
    val access_token: String? = json.optString("access_token", null)
    val expires_in: Long = json.optLong("expires_in")
    val refresh_token: String? = json.optString("refresh_token", null)
    val openid: String? = json.optString("openid", null)
    val scope: String? = json.optString("scope", null)
    val unionid: String? = json.optString("unionid", null)
    val errcode: Int = json.optInt("errcode", 0)
    val errmsg: String? = json.optString("errmsg", null)

    val isSuccess: Boolean
        get() = errcode == 0 && access_token != null
}
