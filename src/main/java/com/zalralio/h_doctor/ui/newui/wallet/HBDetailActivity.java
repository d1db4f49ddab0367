/*
 * Shows a detail web page in the inherited web view, at an address built from client config.
 * onCreate reads the "type" and "id" extras into detailType and detailId, styles the header, then
 * calls getUrl. getUrl's network callback finds the type-42 config item and loads its value with
 * the id and type appended. The action view opens HBStrategyActivity, and the other overrides only
 * delegate to SwipeWebActivity.
 */
package com.zalralio.h_doctor.ui.newui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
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

public class HBDetailActivity extends SwipeWebActivity {
    private int detailId;
    /**
     * detailType and detailId are the path segments appended to the config base address.
     * detailType defaults to 1, here and again as the getIntExtra fallback. detailId stays 0 when
     * the "id" extra is missing or unparsable.
     */
    private int detailType = 1;
    private String webUrl;

    /**
     * Posts a client config request and loads the page only when ret is 0, the response ack is 0
     * and some item has type 42. Any other outcome leaves the web view empty and shows no message.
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
                            if (item.type == 42) {
                                webUrl = item.vstr;
                                // Because of the break, only the first type-42 item is used; with
                                // base B, detailId 7 and detailType 2, the loaded address is B7/2.
                                AppNavigator.doWebLoadUrl(webView, webUrl + detailId + "/" + detailType);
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
        // progressBar field to its NumberProgressBar.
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
        // Runs the base click handling first, then records the click for Sensors analytics.
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_8_1);
        }
        StatusBarUtil.compat(this,Color.parseColor("#FFE6343C"));
        toolbar.setBackgroundColor(Color.parseColor("#FFE6343C"));
        titleView.setText("红包详情");
        actionView.setText("攻略");
        titleView.setTextColor(Color.WHITE);
        actionView.setTextColor(Color.WHITE);
        collectionButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            detailType = intent.getIntExtra("type", 1);
        }
        if (intent.hasExtra("id")) {
            try {
                // getStringExtra returns null for a missing or non-String extra, and
                // Integer.parseInt(null) throws NumberFormatException. So a missing, non-numeric
                // or int-typed id leaves detailId at 0.
                detailId = Integer.parseInt(intent.getStringExtra("id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Must come after the extras are read, because the callback builds the address from
        // detailId and detailType when the response arrives.
        getUrl();
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the strategy screen with an empty Intent, so no id or type is passed on.
                Intent intent = new Intent(HBDetailActivity.this, HBStrategyActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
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
