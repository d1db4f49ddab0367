/*
 * Shows a drug-detail web page for a document id taken from the intent. The page address comes
 * from a client-config request: the type-16 item's value with the docId appended, or a default
 * address if no such value is set. The collect button sends a collect request when
 * AppConfig.versionCode is 1 and opens login otherwise. A JS bridge handler lets the page open a
 * calculator page in WebActivity.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 化疗药品详情
 */
public class ChemotherapyDetailActivity extends SwipeWebActivity {

    /**
     * Parsed from the docId string extra. It stays 0 when the extra is absent, and then no page is
     * requested.
     */
    private int docId;
    private String webUrl;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chemotherapy_detail);

    }

    @Override
    public void initWeb() {
        super.initWeb();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.im_collection) { // 收藏
            if (AppConfig.versionCode == 1) {
                collectDocument();
            } else {
                AppNavigator.goLogin(this, 0, null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("药品详情");
        collectionButton.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent.hasExtra("docId")) {
            // The extra is a string that must hold a decimal integer, since Integer.parseInt
            // throws NumberFormatException on anything else.
            docId = Integer.parseInt(intent.getStringExtra("docId"));
            getUrl();
        }
        registerJsBridgeHandlers();
    }

    private void registerJsBridgeHandlers() {
        /**
         * 跳转化疗计算器页面
         */
        webView.registerHandler("goToCalculator", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data is JSON, and its param field is appended as is to the calculator
                // address as the param query value.
                Param param = JSON.parseObject(data, Param.class);

                String url = "http://203.0.113.10:8080/dist/calcutor.html?param=" + param.param;
                Intent intent = new Intent(ChemotherapyDetailActivity.this, WebActivity.class);
                intent.putExtra("url", "" + url);
                startActivity(intent);
                // The request head is sent back to the page only when its current URL passes
                // AppNavigator.isAppWebUrl.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }

        });
    }

    /**
     * 资讯收藏
     */
    private void collectDocument() {
        LYHCollectDocumentRequest request = new LYHCollectDocumentRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 1;
        request.docId = docId;
        LogUtils.e("CollectDocumentRequest", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultMsg, JSONObject failResultMsg) {
                LogUtils.e("getArticleCollectCancel", "" + failResultMsg);
                if (code == 0) {
                    LYHResponse response = JSON.parseObject(resultMsg, LYHCollectDocumentResponse.class);
                    // Ack 0 means the document was collected. Ack 1 with errorcode 12 records a
                    // buried-data event instead of a toast. Any other parsed response shows the
                    // server's error message.
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        ToastUtils2.show(getApplicationContext(), "收藏成功");
                    } else if (response != null
                            && 1 == response.responseStatus.ack.intValue()
                            && 12 == response.responseStatus.errorcode.intValue()) {
                        AppNavigator.setBuriedData(ChemotherapyDetailActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "ChemotherapyDetailActivity");
                    } else if (response != null) {
                        ToastUtils2.show(getApplicationContext(), "" + response.responseStatus.errormessage);
                    }
                }
            }
        });
    }

    /**
     * 根据配置获取加载的地址
     */
    public void getUrl() {
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultMsg, JSONObject failResultMsg) {

                if (code == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(resultMsg, LYHGetClientConfigResponse.class);
                    LogUtils.d("登录活动页结果", JSON.toJSONString(response));
                    if (response.responseStatus.ack.intValue() == 0) {
                        if (response.items.size() > 0) {
                            for (LYHClientConfigItem item : response.items) {
                                // Each type-16 item overwrites webUrl and loads it, so with
                                // several such items the last one wins. For example, items of
                                // types 3 and 16 with docId 42 load the type-16 vstr followed by
                                // "&docId=42".
                                if (item.type.intValue() == 16) {
                                    webUrl = item.vstr;
                                    AppNavigator.doWebLoadUrl(webView, webUrl + "&docId=" + docId);
                                }
                            }
                            // The default address is used only when the items list is non-empty
                            // and no type-16 item left a non-empty webUrl. An empty list loads
                            // nothing.
                            if (StringUtils.isEmpty(webUrl)) {
                                AppNavigator.doWebLoadUrl(webView, AppConfig.dveUrl + "&docId=" + docId);// 默认加载地址
                            }
                        }
                    }
                }
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
