/*
 * Replacement for WeChatHelper's WeChatClient (com.github.kongqw:WeChatHelper, not served): shares
 * and WeChat sign-in through the served WeChat open SDK. The app id and secret come from the
 * application's manifest meta-data WECHAT_APP_ID / WECHAT_APP_SECRET. Without WeChat installed the
 * listener hears onNotInstall. A share's or sign-in's answer comes back through WXEntryActivity; a
 * sign-in code is exchanged for the token and the user's info over WeChat's HTTP API.
 */
package com.kongqw.wechathelper

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.enums.SceneMiniProgramType
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.ByteArrayOutputStream

object WeChatClient {

    lateinit var applicationContext: Context
        private set
    private var debug = false
    private var iwxapi: IWXAPI? = null
    private var shareListener: OnWeChatShareListener? = null
    private var authListener: OnWeChatAuthLoginListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context, isDebug: Boolean) {
        applicationContext = context.applicationContext ?: context
        debug = isDebug
        api(applicationContext).registerApp(appId())
    }

    private fun meta(name: String): String {
        return try {
            val info = applicationContext.packageManager.getApplicationInfo(
                applicationContext.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(name)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun appId() = meta("WECHAT_APP_ID")

    internal fun api(context: Context): IWXAPI {
        if (!this::applicationContext.isInitialized) {
            applicationContext = context.applicationContext ?: context
        }
        return iwxapi ?: WXAPIFactory.createWXAPI(applicationContext, appId(), debug).also { iwxapi = it }
    }

    private fun thumb(bmp: Bitmap): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bmp, 150, 150 * bmp.height / maxOf(bmp.width, 1), true)
        val out = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }

    private fun send(message: WXMediaMessage, scene: Scene, listener: OnWeChatShareListener?) {
        val api = api(applicationContext)
        if (!api.isWXAppInstalled) {
            listener?.onNotInstall()
            return
        }
        shareListener = listener
        listener?.onWeChatShareStart()
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = scene.type
        api.sendReq(req)
    }

    @JvmStatic
    fun shareImage(bmp: Bitmap, scene: Scene, listener: OnWeChatShareListener?) {
        val message = WXMediaMessage(WXImageObject(bmp))
        message.thumbData = thumb(bmp)
        send(message, scene, listener)
    }

    @JvmStatic
    fun shareWebPage(bmp: Bitmap, scene: Scene, webPageUrl: String, title: String, description: String,
                     listener: OnWeChatShareListener?) {
        val page = WXWebpageObject()
        page.webpageUrl = webPageUrl
        val message = WXMediaMessage(page)
        message.title = title
        message.description = description
        message.thumbData = thumb(bmp)
        send(message, scene, listener)
    }

    @JvmStatic
    fun shareMiniProgram(bmp: Bitmap, scene: Scene, type: SceneMiniProgramType, userName: String, path: String,
                         webPageUrl: String, title: String, description: String, listener: OnWeChatShareListener?) {
        val program = WXMiniProgramObject()
        program.webpageUrl = webPageUrl
        program.miniprogramType = type.type
        program.userName = userName
        program.path = path
        val message = WXMediaMessage(program)
        message.title = title
        message.description = description
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out)
        message.thumbData = out.toByteArray()
        send(message, scene, listener)
    }

    @JvmStatic
    fun authLogin(listener: OnWeChatAuthLoginListener?) {
        val api = api(applicationContext)
        if (!api.isWXAppInstalled) {
            listener?.onNotInstall()
            return
        }
        authListener = listener
        listener?.onWeChatAuthLoginStart()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login" + System.currentTimeMillis()
        api.sendReq(req)
    }

    /** WeChat's answer, from WXEntryActivity. */
    internal fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendMessageToWX.Resp -> {
                val l = shareListener ?: return
                shareListener = null
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> l.onWeChatShareSuccess(resp)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> l.onWeChatShareCancel(resp)
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> l.onWeChatShareAuthDenied(resp)
                    BaseResp.ErrCode.ERR_SENT_FAILED -> l.onWeChatShareSentFailed(resp)
                    else -> l.onWeChatShareError(resp)
                }
            }
            is SendAuth.Resp -> {
                val l = authListener ?: return
                authListener = null
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> exchange(resp.code, l)
                    BaseResp.ErrCode.ERR_USER_CANCEL -> l.onWeChatAuthLoginCancel()
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> l.onWeChatAuthLoginAuthDenied()
                    else -> l.onWeChatAuthLoginError(resp.errCode, resp.errStr)
                }
            }
        }
    }

    /** Code -> access token -> user info, off the main thread; the listener hears it on the main thread. */
    private fun exchange(code: String?, listener: OnWeChatAuthLoginListener) {
        Thread {
            try {
                val client = OkHttpClient()
                val tokenUrl = HttpUrl.get("https://api.weixin.qq.com/sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", appId())
                    .addQueryParameter("secret", meta("WECHAT_APP_SECRET"))
                    .addQueryParameter("code", code ?: "")
                    .addQueryParameter("grant_type", "authorization_code")
                    .build()
                val token = AccessTokenInfo(JSONObject(get(client, tokenUrl)))
                if (!token.isSuccess) {
                    mainHandler.post { listener.onWeChatAuthLoginError(token.errcode, token.errmsg) }
                    return@Thread
                }
                val userUrl = HttpUrl.get("https://api.weixin.qq.com/sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", token.access_token)
                    .addQueryParameter("openid", token.openid)
                    .build()
                val user = WeChatUserInfo(JSONObject(get(client, userUrl)))
                mainHandler.post { listener.onWeChatAuthLoginSuccess(token, user) }
            } catch (e: Exception) {
                mainHandler.post { listener.onWeChatAuthLoginError(null, e.message) }
            }
        }.start()
    }

    private fun get(client: OkHttpClient, url: HttpUrl): String {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return response.body()?.string() ?: "{}"
        }
    }
}
