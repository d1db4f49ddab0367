// Stand-in for WeChatHelper's access-token answer (com.github.kongqw:WeChatHelper, which no registry serves).
package com.kongqw.wechathelper.net.response

class AccessTokenInfo {
    var access_token: String? = null
    var openid: String? = null
    var unionid: String? = null
}
