// Stand-in for WeChatHelper's user-info answer (com.github.kongqw:WeChatHelper, which no registry
// serves): the fields the app reads; success is an answer with no error code.
package com.kongqw.wechathelper.net.response

class WeChatUserInfo {
    var errcode: Int = 0
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null

    val isSuccess: Boolean
        get() = errcode == 0
}
