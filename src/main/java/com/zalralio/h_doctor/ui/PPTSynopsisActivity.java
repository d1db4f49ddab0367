/*
 * Shows a PPT summary page in the inherited web view and links its toolbar and page to the app
 * through a JS bridge. The URL comes from the "loadUrl" extra, or, when that is empty, is built
 * asynchronously from a "pptid" extra through AppNavigator. The download and share buttons call
 * named handlers in the page. The page in turn can call two registered handlers that open the PPT
 * library or a PPT detail screen. onClick depends on onCreate having set this activity as the
 * listener of both buttons.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.PPTDetailJumpNextBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class PPTSynopsisActivity extends SwipeWeb2Activity{

    private TextView downloadButton;
    private TextView shareButton;
    /**
     * URL shown in the web view; replaced by the built URL when it is derived from the pptid.
     */
    private String loadUrl;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_ppt_detail_desc);
        loadUrl = getIntent().getStringExtra("loadUrl");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                //获取PPT
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The page does the work; the empty callback ignores any reply.
                webView.callHandler("sendPowerPointToEmail", "11", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });

                break;
            case R.id.tv_whole_share:
                //分享
                webView.callHandler("clickRightTopShareBtn", "11", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                // Share both notifies the page and opens the native share.
                hShare();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("");
        titleView.setText("PPT简介");
        downloadButton = (TextView) findViewById(R.id.tv_action);
        // Both toolbar buttons are sized to 20dp squares and shown as icons, with their text
        // cleared.
        downloadButton.setWidth(DisplayUtils.dpToPx(20));
        downloadButton.setHeight(DisplayUtils.dpToPx(20));
        downloadButton.setBackgroundResource(R.drawable.iv_ppt_detail_download);
        downloadButton.setOnClickListener(this);

        shareButton = (TextView) findViewById(R.id.tv_whole_share);
        shareButton.setWidth(DisplayUtils.dpToPx(20));
        shareButton.setHeight(DisplayUtils.dpToPx(20));
        shareButton.setBackgroundResource(R.drawable.iv_ppt_detail_down_share);
        shareButton.setOnClickListener(this);

        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        // The URL is built only when none was passed and a pptid extra exists; a pid that is empty
        // or "0" leaves the page unloaded. In every other case, including an empty URL with no
        // pptid, loadUrl is loaded as passed.
        if (StringUtils.isEmpty(loadUrl) && getIntent().hasExtra("pptid")) {
            final String pid = getIntent().getStringExtra("pptid");
            if (!StringUtils.isEmpty(pid) && !TextUtils.equals(pid, "0")) {
                AppNavigator.jumpWebDestPage(this, 76, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        // The callback's base URL is followed by the pid and "/0", e.g. base +
                        // "123" + "/0".
                        loadUrl = url + pid + "/0";
                        AppNavigator.doWebLoadUrl(webView, loadUrl);
                    }
                });
            }
        } else {
            AppNavigator.doWebLoadUrl(webView, loadUrl);
        }

        webView.registerHandler("goPowerPointLibrary", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(PPTSynopsisActivity.this, PPTActivity.class);
                startActivity(intent);
            }
        });
        webView.registerHandler("GoPowerPointDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge payload is JSON whose param field is itself a JSON string, so it is
                // parsed twice before the detail URL is read.
                Param param = JSON.parseObject(data, Param.class);
                PPTDetailJumpNextBean bean = JSON.parseObject(param.param, PPTDetailJumpNextBean.class);
                String url = bean.documentDetailUrl;
                Intent intent = new Intent(PPTSynopsisActivity.this, PPTDetailActivity.class);
                intent.putExtra("loadUrl", url);
                startActivity(intent);
            }
        });
    }

}
