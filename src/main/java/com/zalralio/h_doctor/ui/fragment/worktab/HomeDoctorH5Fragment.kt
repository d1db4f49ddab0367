/*
 * Shows the web page at AppConfig.lastMessage and links it to native screens through bridge
 * handlers. loadData registers the handlers before loading that address, so they exist when the
 * page calls them. onResume and onHiddenChanged send willAppear whenever the fragment shows again,
 * and reloadUrl reloads only when the address has changed.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.bean.JumpWebControlShareBean
import com.zalralio.h_doctor.bean.Param
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.fragment.BaseWebNoLazyFragment
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.JsBridgeHelper
import io.sentry.Sentry
import net.milazo.app.R

class HomeDoctorH5Fragment : BaseWebNoLazyFragment() {


    override fun loadData() {
        webView?.registerHandler("editPersonalInfo") { data, function ->
            context?.let { AppNavigator.goPersonalInfo(it) }

        }

        webView?.registerHandler("goToCommonWebPage") { data, function ->
            try {
                context?.let { mContext ->
                    val param = JSON.parseObject(data, Param::class.java).param
                    val jumpWebControlShareBean =
                        JSON.parseObject(param, JumpWebControlShareBean::class.java)
                    val intent = Intent(mContext, NoBottomBarWebActivity::class.java)
                    intent.putExtra("url", jumpWebControlShareBean.url)
                    // A needNotShowShareBtn of 1 hides the share button; any other value, such as
                    // 0, shows the top-right tip.
                    if (jumpWebControlShareBean.needNotShowShareBtn != 1)
                        intent.putExtra("noBottomBarRightTopTip", "分享")
                    else
                        intent.putExtra("newweb_hidesharebt", true)
                    startActivity(intent)
                }

            } catch (e: java.lang.Exception) {
                // When DeviceConfig.isLyhTest() is false, the error is dropped without any report.
                if(DeviceConfig.isLyhTest()){
                    Sentry.captureMessage("海南tab goToCommonWebPage error ${e.message},data:$data")
                }
            }
        }

        JsBridgeHelper.registerCallLearnAmbassador(activity, webView)


        webView?.loadUrl(AppConfig.lastMessage)
    }

    override fun loadView(inflater: LayoutInflater, container: ViewGroup?): View {

        val view = inflater.inflate(R.layout.fragment_webview_container, container, false)
        progressBar = view.findViewById(R.id.progressbar)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible notifies the page, since hiding returns here.
        if (hidden) return
        webView?.callHandler("willAppear", "11") {

        }
    }

    override fun onResume() {
        super.onResume()
        webView?.callHandler("willAppear", "11") {

        }
    }

    fun reloadUrl() {
        // If webView is null, this test is true, so storage is cleared but nothing is loaded.
        if (AppConfig.lastMessage != webView?.originalUrl) {
            AppNavigator.clearWebStorage()
            webView?.loadUrl(AppConfig.lastMessage)
        }
    }
}
