/*
 * Shows a strategy web page in the inherited web view, at the type-44 client config value used
 * unchanged. onCreate first looks in the list returned by PreferenceStore.getUrl and loads from
 * it. Only when that list is null or empty does it fall back to getUrl, which fetches the config
 * over the network and loads from its callback. The action view routes taps through onBackClick
 * into the inherited hShare. The other overrides only delegate to SwipeWebActivity.
 */
package com.zalralio.h_doctor.ui.newui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class HBStrategyActivity extends SwipeWebActivity {
    private int strategyId;
    private String strategyUrl;

    @SensorsDataInstrumented
    private void onBackClick(View view){
        this.hShare();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Network fallback: posts a client config request, logs the parsed response, and loads a page
     * only when ret and ack are both 0 and a type-44 item exists.
     */
    public void getUrl() {
        LYHRequest lyhGetClientConfigRequest = new LYHGetClientConfigRequest();
        lyhGetClientConfigRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(lyhGetClientConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ret, String resut, JSONObject jsonObject) {
                if (ret == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(resut, LYHGetClientConfigResponse.class);
                    LogUtils.d("", JSON.toJSONString(response));
                    if (response.responseStatus.ack == 0 && response.items.size() > 0) {
                        for (LYHClientConfigItem item : response.items) {
                            // There is no break, so each type-44 item triggers a load and
                            // strategyUrl ends as the last match. With a single match this is one
                            // load.
                            if (item.type == 44) {
                                strategyUrl = item.vstr;
                                AppNavigator.doWebLoadUrl(webView, strategyUrl);
                            }
                        }

                    }
                }
            }
        });

    }

    @Override
    public void hShare() {
        super.hShare();
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the content with the activity_hbdetail layout and binds the inherited
        // progressBar to its NumberProgressBar.
        setContentView(R.layout.activity_hbdetail);
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Delegates first, then records the click for Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_8_1);
        }
        StatusBarUtil.compat(this, Color.parseColor("#FFE6343C"));
        toolbar.setBackgroundColor(Color.parseColor("#FFE6343C"));
        titleView.setTextColor(Color.WHITE);
        actionView.setTextColor(Color.WHITE);
        titleView.setText("红包攻略");
        actionView.setText("分享");
        collectionButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            try {
                strategyId = Integer.parseInt(intent.getStringExtra("id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A non-empty cached list suppresses the network call entirely. If that list holds no
        // type-44 item, nothing loads and getUrl is not reached.
        List<LYHClientConfigItem> urls = PreferenceStore.getUrl();
        if (urls != null && urls.size() > 0) {
            LogUtils.d("HBStrategyActivity", "" + JSON.toJSONString(urls));
            for (LYHClientConfigItem item : urls) {
                // Same matching rule as getUrl's callback: every type-44 item loads in turn, and
                // the last one is what remains.
                if (item.type == 44) {
                    strategyUrl = item.vstr;
                    AppNavigator.doWebLoadUrl(webView, strategyUrl);
                }
            }
        } else {
            getUrl();
        }
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // The lambda forwards to onBackClick, so the analytics call stays in that annotated
        // method.
        actionView.setOnClickListener(view -> {
            HBStrategyActivity.this.onBackClick(view);
        });
        // Lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseItemBean baseItemBean) {
        super.onEventMainThread(baseItemBean);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }
}
