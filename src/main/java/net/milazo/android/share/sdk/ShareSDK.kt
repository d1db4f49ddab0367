/*
 * Sends shares to WeChat through WeChatClient and turns WeChat's outcomes into ShareListener calls
 * via WeChatCallbackAdapter. Bitmap overloads share immediately. URL overloads first load the
 * picture with Glide, using WeChatClient.applicationContext, and call the matching bitmap overload
 * from the target's callback, so they return before sharing starts.
 */
package net.milazo.android.share.sdk

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.enums.SceneMiniProgramType
import kotlin.jvm.JvmStatic

/**
 * 统一分享入口，封装分享到微信相关逻辑.
 */
object ShareSDK {

    const val TAG = "ShareSDK"

    /**
     * Passes the context and debug flag to WeChatClient unchanged.
     */
    @JvmStatic
    fun init(applicationContext: Context, isDebug: Boolean) {
        WeChatClient.init(applicationContext, isDebug)
    }

    @JvmStatic
    fun shareImage(
        bmp: Bitmap,
        scene: Scene,
        listener: ShareListener?
    ) {
        // Each share wraps the listener in a new adapter, so a null listener is accepted and
        // simply receives no reports.
        WeChatClient.shareImage(
            bmp,
            scene,
            wrapListener(listener)
        )
    }

    @JvmStatic
    fun shareMiniProgram(
        bitmap: Bitmap,
        scene: Scene,
        miniprogramType: SceneMiniProgramType,
        userName: String,
        path: String,
        webPageUrl: String,
        title: String,
        description: String,
        listener: ShareListener
    ) {
        WeChatClient.shareMiniProgram(
            bitmap,
            scene,
            miniprogramType,
            userName,
            path,
            webPageUrl,
            title,
            description,
            wrapListener(listener)
        )
    }

    @JvmStatic
    fun shareWebPage(
        bitmap: Bitmap,
        scene: Scene,
        webPageUrl: String,
        title: String,
        description: String,
        listener: ShareListener?
    ) {
        WeChatClient.shareWebPage(
            bitmap,
            scene,
            webPageUrl,
            title,
            description,
            wrapListener(listener)
        )
    }

    @JvmStatic
    fun shareImage(
        url: String,
        scene: Scene,
        listener: ShareListener?
    ) {
        // Returns at once, and the share only begins once Glide delivers the bitmap.
        loadBitmap(url) {
            shareImage(
                it,
                scene,
                listener
            )
        }
    }

    @JvmStatic
    fun shareMiniProgram(
        url: String,
        scene: Scene,
        miniprogramType: SceneMiniProgramType,
        userName: String,
        path: String,
        webPageUrl: String,
        title: String,
        description: String,
        listener: ShareListener
    ) {
        // Uses the density-sized, center-cropped loader instead of loadBitmap, so the mini-program
        // image always has a 5:4 shape.
        loadMiniProgramBitmap(url) {
            shareMiniProgram(
                it,
                scene,
                miniprogramType,
                userName,
                path,
                webPageUrl,
                title,
                description,
                listener
            )
        }
    }

    @JvmStatic
    fun shareWebPage(
        url: String,
        scene: Scene,
        webPageUrl: String,
        title: String,
        description: String,
        listener: ShareListener?
    ) {
        loadBitmap(url) {
            shareWebPage(
                it,
                scene,
                webPageUrl,
                title,
                description,
                listener
            )
        }
    }

    private fun wrapListener(listener: ShareListener?): WeChatCallbackAdapter {
        return WeChatCallbackAdapter(listener)
    }

    /**
     * skipMemoryCache keeps these bitmaps out of Glide's memory cache, so each call loads again
     * from disk cache or network.
     */
    private fun loadBitmap(url: String, callback: (Bitmap) -> Unit = {}) {
        Glide.with(WeChatClient.applicationContext)
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .into(BitmapTarget(callback))
    }

    private fun loadMiniProgramBitmap(
        url: String,
        callback: (Bitmap) -> Unit = {}
    ) {
        // For example, density 3.0 gives dpi 3, so w is 648 and h is 648*4/5 = 518 after integer
        // division; density 2.75 truncates to 2, giving 432 by 345.
        val w = 216 * dpi
        val h = w * 4 / 5

        // override with centerCrop scales the image to cover w by h and crops the rest, so the
        // callback receives a bitmap of exactly that size.
        Glide.with(WeChatClient.applicationContext)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().override(w, h).centerCrop())
            .skipMemoryCache(true)
            .into(ScaledBitmapTarget(callback))
    }
}
