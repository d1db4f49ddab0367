/*
 * Shows a PPT document in the inherited web view, with email-export and full-screen buttons in the
 * header. initView reads either a ready loadUrl or, when that is empty, a docid from the intent.
 * onCreate styles the two buttons, then either loads loadUrl directly or calls
 * getClientConfigRequest, which builds the URL from a client config item. Both buttons go through
 * onClick, which talks to the page through JS bridge handlers, and the full-screen callbacks hide
 * or show the action bar group.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import java.util.List;

import org.json.JSONObject;

public class PPTDetailActivity extends SwipeWeb2Activity {


    /**
     * When this URL is non-empty it is loaded as it is, and docId stays unset.
     */
    private String loadUrl;

    private String docId;

    private TextView downloadButton;

    private TextView shareButton;

    /**
     * 当进入全屏模式的时候通知web页面
     */
    private void notifyWebFullScreen() {
        // The page receives the enterFullScreen handler with data 11; the reply callback does
        // nothing.
        webView.callHandler("enterFullScreen", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void enterFullScreen() {
        // Hides the whole action bar group while in full screen; exitFullScreen shows it again.
        findViewById(R.id.group_action_bar).setVisibility(View.GONE);
    }

    @Override
    public void exitFullScreen() {
        findViewById(R.id.group_action_bar).setVisibility(View.VISIBLE);
    }

    public void getClientConfigRequest() {
        LYHRequest req = new LYHGetClientConfigRequest();
        req.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String response, JSONObject obj) {
                if (0 == result) {
                    LYHGetClientConfigResponse resp = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                    if (resp.responseStatus.ack == 0) {
                        List<LYHClientConfigItem> items = resp.items;
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                // The first config item with type 52 wins: its vstr is a prefix
                                // and docId is appended, so a vstr of base/ and docId 42 loads
                                // base/42. With no such item, nothing is loaded.
                                if(items.get(i).type == 52) {
                                    String needLoadUrl = items.get(i).vstr + docId;
                                    AppNavigator.doWebLoadUrl(webView,needLoadUrl);
                                    break;
                                }
                            }
                        }
                    } else if (1 == resp.responseStatus.ack && 12 == resp.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_ppt_detail_desc);
        // progressBar is the inherited field, assigned here from this layout's own
        // NumberProgressBar.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        Intent intent  = getIntent();
        loadUrl = intent.getStringExtra("loadUrl");
        // docid is read only when loadUrl is empty, which matches the branch in onCreate.
        if(TextUtils.isEmpty(loadUrl)) {
            docId = intent.getStringExtra("docid");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                //导出邮件
                if(AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this,0,null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Otherwise the page's sendPowerPointToEmail handler is called with data 11, and
                // its reply is ignored.
                webView.callHandler("sendPowerPointToEmail", "11", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                break;
            case R.id.tv_whole_share:
                //整个页面分享
                notifyWebFullScreen();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("");
        titleView.setText("PPT详情");

        downloadButton = (TextView) findViewById(R.id.tv_action);
        downloadButton.setWidth(DisplayUtils.dpToPx(20));
        downloadButton.setHeight(DisplayUtils.dpToPx(20));
        downloadButton.setBackgroundResource(R.drawable.iv_ppt_detail_download);
        downloadButton.setOnClickListener(this);

        shareButton = (TextView) findViewById(R.id.tv_whole_share);
        shareButton.setWidth(DisplayUtils.dpToPx(20));
        shareButton.setHeight(DisplayUtils.dpToPx(20));
        shareButton.setBackgroundResource(R.drawable.iv_ppt_big);
        shareButton.setOnClickListener(this);

        // This branch depends on the loadUrl that initView read, so initView must run first.
        if(TextUtils.isEmpty(loadUrl)) {
            getClientConfigRequest();
        } else {
            AppNavigator.doWebLoadUrl(webView,loadUrl);
        }

    }
}
