/*
 * Bottom dialog that shows the patient-management service agreement in a BridgeWebView, with
 * refuse and confirm buttons, and reports the user's outcome through resultListener. The setters
 * return this so callers can chain them before showing the dialog. Refusing reports false and
 * dismisses. Confirming posts a WorkBenchPrivacyRequest built from stored user data and AppConfig
 * values. It reports true only when the response's ack is 0 and flag is true; otherwise it shows a
 * failure toast and reports false, then dismisses the dialog if it is still showing.
 */
package com.zalralio.h_doctor.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchPrivacyRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchPrivacyResponse
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.CustomWebViewClient
import com.zalralio.h_doctor.view.UpPopBottomDialog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import net.milazo.app.R

/**
 * 患者管理服务协议弹窗，确认后提交开通请求
 */
@Deprecated("患管开通流程改版自动开通")
class PatManagePrivacyDialog(
    private val hostContext: Context
) : UpPopBottomDialog(hostContext), View.OnClickListener {

    /**
     * Optional; receives false on refusal or on any failed confirm and true on success.
     */
    private var resultListener: ((Boolean) -> Unit)? = null

    private var confirmView: TextView? = null

    fun setDialogCancelable(boolean: Boolean): PatManagePrivacyDialog {
        setCancelable(boolean)
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_patmanage_privacy)
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val container = findViewById<View>(R.id.view_container)
        var params = container.layoutParams
        // Scales the container to 468/812 of screen height, e.g. 1624 px gives 936 px, computed in
        // integer math.
        params.height = ScreenUtils.getScreenHeight() * 468 / 812
        container.layoutParams = params

        initWebView()
    }

    fun setOnResultListener(block: (Boolean) -> Unit): PatManagePrivacyDialog {
        resultListener = block
        return this
    }

    private fun initWebView() {
        val webView = findViewById<View>(R.id.webview) as BridgeWebView
        webView.alpha = 0.99f
        // hostContext must be an Activity, or this cast throws ClassCastException.
        webView.webViewClient = CustomWebViewClient(webView, hostContext as Activity)
        AppNavigator.doWebviewSetting(webView.settings)
        val url = "https://bosdev.example/pm-user-agreement.html"
        // The URL is passed to the analytics library's JS hook and is also loaded by the WebView
        // itself.
        JSHookAop.loadUrl(webView, url)
        webView.loadUrl(url)
        webView.visibility = View.VISIBLE

        findViewById<View>(R.id.tv_refuse).setOnClickListener(this)
        confirmView = findViewById<TextView>(R.id.tv_confirm)
        confirmView?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_refuse -> {
                resultListener?.invoke(false)
                dismiss()
            }

            R.id.tv_confirm -> {
                // Disabled at once so repeated taps cannot post a second request while one is
                // pending.
                confirmView?.isClickable = false
                val userData = PreferenceStore.getUserData()
                val basic = userData?.basic
                // Records whether a request was actually posted, which decides the fallback branch
                // below.
                var isExecute: Boolean = false
                if (userData != null && basic != null) {
                    val userId = basic.userId
                    isExecute = true
                    val req = WorkBenchPrivacyRequest()
                    req.id = userId
                    req.type = AppConfig.originTag
                    req.url = AppConfig.lastMessage
                    req.head = AppNavigator.getHead()

                    HttpsRequestUtils.postJson(req) { code, resultStr, response ->
                        if (code == 0) {
                            val data = JSON.parseObject(resultStr, WorkBenchPrivacyResponse::class.java)
                            // Every link down to ack must be non-null and ack must equal 0; a
                            // response with ack 0 but flag false or null still counts as failure.
                            val success = (data != null && data.responseStatus != null
                                    && data.responseStatus
                                    .ack != null && data.responseStatus.ack.toInt() == 0)
                            if (success && data?.flag == true) {
                                resultListener?.invoke(true)
                            } else {
                                msgSendFail()
                                resultListener?.invoke(false)
                            }
                        } else {
                            msgSendFail()
                            resultListener?.invoke(false)
                        }
                        // Checked because the dialog may already be gone when the response
                        // arrives.
                        if (isShowing) {
                            dismiss()
                        }
                    }
                }
                // Reached only when no user data is stored; if the dialog is no longer showing,
                // nothing happens and the listener is not called.
                if (!isExecute) {
                    if (isShowing) {
                        confirmView?.isClickable = true
                        msgSendFail()
                        dismiss()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun msgSendFail() {
        // Shared failure toast used by both the network and the missing-user paths.
        ToastUtils2.show(hostContext, "开通失败")
    }

}
