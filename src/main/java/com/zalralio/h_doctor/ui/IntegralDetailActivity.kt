/*
 * Shows a web page inside SwipeWeb2Activity with a "积分规则" action in the title bar. onCreate starts
 * two loads that do not depend on each other. A tagged POST fetches the rule address into ruleUrl,
 * and getUrl asks AppNavigator for the page address and loads it into webView. The action opens
 * ruleUrl only after a successful response has set it. onDestroy cancels the tagged request.
 */
package com.zalralio.h_doctor.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.daimajia.numberprogressbar.NumberProgressBar
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.models.LYHScoreRuleRequest
import com.zalralio.h_doctor.models.LYHScoreRuleResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent
import net.milazo.app.R

class IntegralDetailActivity : SwipeWeb2Activity() {

    companion object {

        private const val TAG = "IntegralDetailActivity"
        /**
         * The same tag is passed to postJsonWithTag and to cancelRequestWithTag, which ties the
         * request to its cancellation.
         */
        private const val REQUEST_TAG = "IntegralDetail"
    }

    /**
     * Stays null until a response arrives with errorCode 0 and ack 0, and while it is null the
     * rule action opens nothing.
     */
    private var ruleUrl: String? = null

    private fun normalizeUrl(url: String?): String? {
        if (url == null) return null
        return when {
            url.startsWith("lyh:") -> url.replaceFirst("lyh", "http")
            url.startsWith("lyhs:") -> url.replaceFirst("lyhs", "https")
            else -> url
        }
    }

    private fun requestScoreRule() {
        val req: LYHRequest = LYHScoreRuleRequest()
        req.head = AppNavigator.getHead()
        // The callback runs after the response arrives, and a non-zero errorCode or ack leaves
        // ruleUrl unchanged.
        HttpsRequestUtils.postJsonWithTag(REQUEST_TAG, req) { errorCode, returnStr, _ ->
            if (errorCode == 0) {
                val resp = JSON.parseObject(returnStr, LYHScoreRuleResponse::class.java)
                if (resp.responseStatus.ack.toInt() == 0) {
                    ruleUrl = normalizeUrl(resp.ruleDetail)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_mytask)
        // progressBar is inherited and is looked up after setContentView so that the view exists.
        progressBar = findViewById<NumberProgressBar>(R.id.progressbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleView.setText("正在加载中...")
        // Hands titleView to the web client, which can replace the loading text.
        webViewClient.titleView = titleView
        actionView.setText("积分规则")
        actionView.applySingleDebouncing {
            // Taps made before the rule response arrives only reach the tracking call.
            ruleUrl?.let { url ->
                val intent = Intent(this, NoBottomBarWebActivity::class.java)
                intent.putExtra("title", "积分规则")
                intent.putExtra("url", url)
                startActivity(intent)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //请求积分规则url
        requestScoreRule()
        getUrl()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * 获取url，并加载
     */
    private fun getUrl() {
        // The callback receives the resolved address and loads it into webView.
        AppNavigator.jumpWebDestPage(this@IntegralDetailActivity, 133) { url ->
            AppNavigator.doWebLoadUrl(webView, url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the score-rule request if it is still pending when the screen is destroyed.
        HttpsRequestUtils.cancelRequestWithTag(REQUEST_TAG)
    }
}
