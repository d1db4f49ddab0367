/*
 * Shows a web page whose address AppNavigator.jumpWebDestPage resolves, with the same
 * goToCommonWebPage bridge handler as HomeDoctorH5Fragment. The handlers are registered before the
 * address is resolved and loaded, so the page can call them once it runs. onResume signals
 * visibility with willAppear only when PreferenceStore.getUserData() has a non-null basic.
 * reloadUrl sends willAppear without loading anything again.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.bean.JumpWebControlShareBean
import com.zalralio.h_doctor.bean.Param
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.fragment.BaseWebNoLazyFragment
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.JsBridgeHelper
import io.sentry.Sentry
import net.milazo.app.R

class HomeEnterpFragment : BaseWebNoLazyFragment() {


    override fun loadData() {
        webView?.registerHandler("goToCommonWebPage") { data, function ->
            try {
                context?.let { mContext ->
                    val param = JSON.parseObject(data, Param::class.java).param
                    val jumpWebControlShareBean =
                        JSON.parseObject(param, JumpWebControlShareBean::class.java)
                    val intent = Intent(mContext, NoBottomBarWebActivity::class.java)
                    intent.putExtra("url", jumpWebControlShareBean.url)
                    // Only a needNotShowShareBtn of 1 hides the share button.
                    if (jumpWebControlShareBean.needNotShowShareBtn != 1)
                        intent.putExtra("noBottomBarRightTopTip", "分享")
                    else
                        intent.putExtra("newweb_hidesharebt", true)
                    startActivity(intent)
                }

            } catch (e: Exception) {
                if(DeviceConfig.isLyhTest()){
                    Sentry.captureMessage("学习大使tab goToCommonWebPage error ${e.message},data:$data")
                }
            }

        }

        JsBridgeHelper.registerCallLearnAmbassador(activity, webView)

        // The URL is not fixed here. AppNavigator supplies it for page 131 through this callback,
        // which loads it into the web view.
        AppNavigator.jumpWebDestPage(activity, 131){
            AppNavigator.doWebLoadUrl(webView, it)
        }
    }

    override fun loadView(inflater: LayoutInflater, container: ViewGroup?): View {

        val view = inflater.inflate(R.layout.fragment_webview_container, container, false)
        progressBar = view.findViewById(R.id.progressbar)
        return view
    }

    override fun onResume() {
        super.onResume()
        // A null user and a null basic both skip the call, through the safe call.
        if (PreferenceStore.getUserData()?.basic != null) {
            webView?.callHandler("willAppear", "11") {

            }
        }
    }

    fun reloadUrl() {
        // Unlike the doctor tab, this reload only notifies the page and leaves its address as it
        // is.
        webView?.callHandler("willAppear", "11") {

        }
    }
}
