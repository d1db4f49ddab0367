// Stand-in for WeChatHelper's WeChatClient (com.github.kongqw:WeChatHelper, JitPack only; no registry
// serves it): the WeChat sign-in and share client. No WeChat app is reachable here, so every sign-in
// and share reports its start and then onNotInstall.
package com.kongqw.wechathelper

import android.content.Context
import android.graphics.Bitmap
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.enums.SceneMiniProgramType
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.listener.OnWeChatShareListener

class WeChatClient {
    companion object {
        lateinit var applicationContext: Context

        fun init(context: Context, isDebug: Boolean) {
            applicationContext = context.applicationContext
        }

        fun authLogin(listener: OnWeChatAuthLoginListener) {
            listener.onWeChatAuthLoginStart()
            listener.onNotInstall()
        }

        fun shareImage(bmp: Bitmap, scene: Scene, listener: OnWeChatShareListener) = notInstalled(listener)

        fun shareWebPage(bitmap: Bitmap, scene: Scene, webPageUrl: String, title: String, description: String,
                         listener: OnWeChatShareListener) = notInstalled(listener)

        fun shareMiniProgram(bitmap: Bitmap, scene: Scene, miniProgramType: SceneMiniProgramType, userName: String,
                             path: String, webPageUrl: String, title: String, description: String,
                             listener: OnWeChatShareListener) = notInstalled(listener)

        private fun notInstalled(listener: OnWeChatShareListener) {
            listener.onWeChatShareStart()
            listener.onNotInstall()
        }
    }
}
