/*
 * Shows a web page in a WebView under a title bar, reading the URL from the intent's "url" extra
 * and a title from "pictitle". initViews finds the views, sets up the title bar and loads the
 * page. Links the user clicks open in the same WebView and are passed to the Sensors Data SDK.
 * onResume and onPause mark the start and end of the page for Umeng analytics.
 */
package com.zalralio.h_doctor.ui;

import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

public class AdvertiseActivity extends BaseAcitivty {

    private WebView webView;
    private String url;
    private String picTitle;//网页标题
    private TitleView titleView;

    @Override
    public int getContentView() {
        // When the soft keyboard opens, the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_advertise;
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        url = getIntent().getStringExtra("url");
        picTitle = getIntent().getStringExtra("pictitle");
        titleView = (TitleView) findView(R.id.article_title_head);
        titleView.showBackImageView(true);
        titleView.showRightImage(false);
        loadWebView();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }


    private void loadWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for every page loaded in this view, including the links followed
        // below.
        webSettings.setJavaScriptEnabled(true);
        //屏蔽缩放控件
        webSettings.setBuiltInZoomControls(false);
        AppNavigator.doWebLoadUrl(webView, url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link in this WebView and returns true, so no external browser
                // is started. The view is then passed to Sensors Data's showUpWebView.
                view.loadUrl(url);
                SensorsDataAPI.sharedInstance().showUpWebView(view, false);
                return true;
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume; both calls must use the same page name string for
        // the page time to match up.
        MobclickAgent.onPageEnd("AdvertiseActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("AdvertiseActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
