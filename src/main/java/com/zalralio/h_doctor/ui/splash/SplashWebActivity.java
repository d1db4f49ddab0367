/*
 * Shows one web page in an in-app WebView under a title bar. initViews reads the "url" and "title"
 * extras and turns a leading "lyhs" or "lyh" prefix into "https" or "http". It then finds the
 * WebView, configures it and hands it the URL. Both the on-screen back area and the hardware back
 * key open NaviActivity and close this screen. onResume and onPause report the page start and end
 * to MobclickAgent under the same page name.
 */
package com.zalralio.h_doctor.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class SplashWebActivity extends BaseAcitivty {
    private WebView webView;
    /**
     * Holds the "url" extra after the prefix rewrite in initViews. initWebView reads it, so it
     * must be assigned before that call.
     */
    private String url;
    private TitleView titleView;
    private String title;
    LinearLayout backLayout;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        // Needs webView already found by findView and url already set. initViews meets both
        // conditions before it calls this method.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 加工user-agent信息
        String ua = webView.getSettings().getUserAgentString();
        // Keeps the platform's default user-agent and appends a fixed suffix, so the page receives
        // the default string followed by "; LYHAPP /".
        webView.getSettings().setUserAgentString(ua + "; LYHAPP /");
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(false);
        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                JSHookAop.loadUrl(v, url);
                v.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }
        });

        AppNavigator.doWebLoadUrl(webView, url);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_splash_webview_layout;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        if (!StringUtils.isEmpty(url)&&url.startsWith("lyhs")) {
            url = "https" + url.substring(4);
        } else if (!StringUtils.isEmpty(url)&&url.startsWith("lyh")){
            url = "http" + url.substring(3);
        }
        title = intent.getStringExtra("title");
        webView = (WebView) findView(R.id.web_view);
        // Runs after both url and webView are assigned, because initWebView reads both.
        initWebView();

        titleView = (TitleView) findView(R.id.article_title_head);// 文章页标题
        titleView.showBackImageView(true);// 文章页标题后退  显示
        titleView.showRightImage(false);// 文章页标题分享按钮  不显示
        titleView.setTitle(title);// 设置标题

        backLayout = (LinearLayout) findViewById(R.id.lay_back);
        // Taps on the back area are routed to this activity's onClick.
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens NaviActivity and closes this screen, so returning from there does not come
            // back to this page.
            case R.id.lay_back:
                startActivity(new Intent(SplashWebActivity.this, NaviActivity.class));
                finish();
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key does anything here: it opens NaviActivity and closes this screen, the
        // same as the back area.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(SplashWebActivity.this, NaviActivity.class));
            finish();
            finish();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashWebActivity"); // 保证 onPageEnd 在onPause
        // 之前调用,因为 onPause
        // 中会保存信息。
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one passed to onPageEnd in onPause, so each start has a
        // matching end.
        MobclickAgent.onPageStart("SplashWebActivity");
        MobclickAgent.onResume(this);
    }
}
