/*
 * Chooses the login provider that is passed to LoginManager.login. WeChat is the only one.
 */
package net.milazo.android.third.login

enum class Platform {
    /**
     * 微信登陆
     */
    WeChat
}
