/*
 * Receives connection and session events. Every method has an empty default body, so an
 * implementer overrides only the events it cares about.
 */
package app.im.api

interface ConnectionListener {
    /**
     * 连接服务器中
     */
    fun onConnecting() {}

    /**
     * 连接服务器成功
     */
    fun onConnectSuccess() {}

    /**
     * 连接服务器失败
     */
    fun onConnectFailed(code: Int, error: String?) {}

    /**
     * 用户登录票据过期
     */
    fun onUserSigExpired() {}

    /**
     * 当前用户被踢下线
     */
    fun onKickedOffline() {}

    /**
     * 更新当前用户信息，比如名称、头像等
     */
    fun onSelfInfoUpdated() {}
}
