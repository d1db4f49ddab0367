/*
 * Shows an HTML page bundled in the app assets inside a WebView, with a back button. initData
 * loads the asset and installs a client that keeps every clicked link in the same WebView. Clicks
 * are tracked by Sensors, and page time is reported to Umeng.
 */
package com.zalralio.h_doctor.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class ServiceTeamActivity extends BaseAcitivty{
    private ImageView backButton;
    private WebView webView;

    @Override
    public int getContentView() {
        return R.layout.service_team_activity;
    }

    @Override
    protected void initViews() {
        backButton=(ImageView) findView(R.id.im_back);
        webView = (WebView) findView(R.id.webView);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Looks the WebView up again and overwrites the field that initViews already set to the
        // same view.
        WebView webView = (WebView) findViewById(R.id.webView);
        this.webView = webView;
        JSHookAop.loadUrl(webView, "file:///android_asset/wenzhai.html");
        webView.loadUrl("file:///android_asset/wenzhai.html");

        // The client is set after the first load call, so it governs navigation the page starts,
        // not the initial asset load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JSHookAop.loadUrl(view, url);
               view.loadUrl(url);

                // Loading the url here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                return true;
            }
        });



    }
    @SensorsDataInstrumented
    @Override
  public  void onClick(View v) {
        // Only im_back triggers navigation. Any other view given this listener is tracked but
        // otherwise ignored.
        if(v.getId()==R.id.im_back){
            this.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ServiceTeamActivity");
        MobclickAgent.onPause(this);

    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ServiceTeamActivity");
        MobclickAgent.onResume(this);
    }
}
