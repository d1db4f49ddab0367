/*
 * Shows one meeting's web page, either from a passed detail URL or from a URL built with an event
 * id. While the page shows a custom view, such as a full-screen video, the window switches to
 * landscape immersive mode. onShowWebCustomView and onHideWebCustomView share customView and
 * customViewCallback, which hold at most one such view at a time.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

public class ConferenceDetailTabActivity extends SwipeWebActivity {
    private String eventId;
    private String detailUrl;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_conferdetail);
        progressBar=findViewById(R.id.progressbar);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's back and share buttons are hidden.
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        if(intent.hasExtra("id")) {
            eventId = intent.getStringExtra("id");
        }
        detailUrl = intent.getStringExtra("conferenceDetailUrl");
        titleView.setText("加载中...");
        if(shareView!=null) {
            shareView.setText("分享");
        }
        loadDetailUrl();
    }
    private void loadDetailUrl() {
        // A page that opens a meeting passes its detail URL, which is loaded as it is.
        if(!StringUtils.isEmpty(detailUrl)){
            AppNavigator.doWebLoadUrl(webView,detailUrl);
        } else if(!StringUtils.isEmpty(eventId)){
            AppNavigator.jumpWebDestPage(this, 26, new AppNavigator.UrlCallback() {
                @Override
                public void getUrl(String haiUrl) {
                    // The event id is appended straight onto the returned base URL. With neither id
                    // nor URL, no page is loaded at all.
                    AppNavigator.doWebLoadUrl(webView,haiUrl+eventId);
                }
            });
        }
    }
    /**
     * Passing true clears FLAG_FULLSCREEN and passing false sets it: the value is 0 or
     * FLAG_FULLSCREEN under a FLAG_FULLSCREEN mask, so only that bit changes.
     */
    private void setFullScreenFlag(boolean enable){
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (enable){
            flag = 0;
        }
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
    @Override
    public void onShowWebCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowWebCustomView(view, callback);
        // A second custom view while one is already shown is refused at once by reporting it
        // hidden, and the first stays in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The view is laid over everything by adding it to the window's decor view at full size.
        // It and its callback are stored so onHideWebCustomView can remove it and notify the page.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.addView(view, MATCH_PARENT_PARAMS);
        customView = view;
        setFullScreenFlag(false);// 隐藏状态栏
        customViewCallback = callback;
    }

    @Override
    public void onHideWebCustomView() {
        super.onHideWebCustomView();
        // Orientation and system UI flags are reset even when no custom view is shown; only the
        // removal is skipped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (customView == null)
            return;
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customView);
        customView = null;
        // The page is told the view is gone only after removal, and the web view is made visible
        // again.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }
}
