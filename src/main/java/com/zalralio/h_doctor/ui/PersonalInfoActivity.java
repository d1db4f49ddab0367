/*
 * Shows a doctor's personal-info page inside a swipe-capable web activity. onCreate binds the
 * close button, title and progress bar, reads doctorId from the intent and asks AppNavigator for a
 * base URL through a callback. The callback appends doctorId and loads the page, registering a
 * JavaScript bridge handler named editPersonalInfo that opens the native edit screen. The close
 * button walks back through web history before finishing. Incoming verify or clinic events reload
 * whatever page is showing.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.bean.ClinicBean;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class PersonalInfoActivity extends SwipeWebActivity {
    private ImageView closeButton;
    private boolean fullscreen;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult);
    }

    private String url;

    public int doctorId;


    private void setFullScreenFlag(boolean enable) {
        getWindow().setFlags(enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadPersonalInfoPage() {
        // url is only set by the getUrl callback, so nothing loads until AppNavigator has
        // answered.
        if (url == null) {
            return;
        }
        AppNavigator.doWebLoadUrl(webView, url);

        /**
         * 注册 editPersonalInfo handler
         */
        webView.registerHandler("editPersonalInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                AppNavigator.goPersonalInfo(PersonalInfoActivity.this);
            }
        });

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Unless finishOnBack is set, the close button pops web history first and finishes only
        // when there is nothing to go back to.
        if (v.getId() == R.id.iv_close) {
            if (finishOnBack) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_title_middle);
        titleView.setText("正在加载中...");
        progressBar = findViewById(R.id.progressbar);
        if (shareView != null) {
            shareView.setText("分享");
        }
        // A missing extra leaves -1, which is then appended to the URL as it is.
        doctorId = getIntent().getIntExtra("doctorId", -1);
        getUrl();
    }

    public void getUrl() {
        AppNavigator.jumpWebDestPage(this, 47, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                // The id is concatenated straight onto the base, so a base ending in "id=" with
                // doctorId 12 gives "...id=12".
                PersonalInfoActivity.this.url = url + doctorId;
                loadPersonalInfoPage();
            }
        });
    }

    /**
     * Black full-size frame that claims every touch, so nothing under it receives input.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }


    /**
     * The webView null check covers events that arrive before the view is bound.
     */
    public void onEventMainThread(VerifyEvent verifyEvent) {
        if (webView != null) {
            webView.reload();
        }
    }
    public void onEventMainThread(ClinicBean clinicBean) {
        if (webView != null) {
            webView.reload();
        }
    }


}
