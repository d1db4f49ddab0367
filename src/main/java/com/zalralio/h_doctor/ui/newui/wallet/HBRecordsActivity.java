/*
 * Shows a records web page in the inherited web view, at an address taken from the type-43 client
 * config value with recordType appended. onCreate styles the header, reads the "type" extra, then
 * calls getUrl, whose network callback performs the load. No action button and no in-page back or
 * share button are offered. The remaining overrides only delegate to SwipeWebActivity.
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
import com.zalralio.h_doctor.util.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

public class HBRecordsActivity extends SwipeWebActivity {
    /**
     * recordType defaults to 1 and is the only value appended to the base address.
     */
    private int recordType=1;
    private String webUrl;
    private int detailId;
    /**
     * Posts a client config request; the page loads only if ret is 0, ack is 0 and some item has
     * type 43. Any other outcome leaves the web view empty, with no message shown.
     */
    public void getUrl() {
        LYHRequest lyhGetClientConfigRequest = new LYHGetClientConfigRequest();
        lyhGetClientConfigRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(lyhGetClientConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ret, String resut, JSONObject jsonObject) {
                if (ret == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(resut, LYHGetClientConfigResponse.class);
                    if (response.responseStatus.ack == 0 && response.items.size() > 0) {
                        for (LYHClientConfigItem item : response.items) {
                            if (item.type == 43) {
                                webUrl = item.vstr;
                                // The break means the first type-43 match wins; base B with
                                // recordType 3 loads B3.
                                AppNavigator.doWebLoadUrl(webView, webUrl + recordType);
                                break;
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
        // Base click handling runs first, then the click is recorded for Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_material_white);
        StatusBarUtil.compat(this, Color.parseColor("#FFE6343C"));
        toolbar.setBackgroundColor(Color.parseColor("#FFE6343C"));
        titleView.setTextColor(Color.WHITE);
        actionView.setTextColor(Color.WHITE);
        titleView.setText("收到的红包");
        // The action view gets empty text and no listener, so it offers nothing to tap.
        actionView.setText("");
        collectionButton.setVisibility(View.GONE);
        Intent intent=getIntent();
        if(intent.hasExtra("type")){
            // getIntExtra's fallback of 1 matches the field initializer, so a missing or non-int
            // extra keeps 1.
            recordType=intent.getIntExtra("type",1);
        }
        if (intent.hasExtra("id")) {
            try {
                detailId = Integer.parseInt(intent.getStringExtra("id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        PreferenceStore.getUrl();
        // Called only after recordType is set, because the callback reads it when the response
        // arrives.
        getUrl();
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // Lets the layout draw under the status bar.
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
