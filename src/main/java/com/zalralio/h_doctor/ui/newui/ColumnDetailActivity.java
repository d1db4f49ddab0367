/*
 * Shows a column's detail as a web page. onCreate resolves the column id from the "columnId" or
 * "columnistId" extra, then getUrl fetches the client config and loads the URL prefix from the
 * item of type 27 joined to that id. Bridge handlers let the page report a subscription, which is
 * relayed through EventBus and a broadcast, and open documents. Sharing records a share request,
 * and resume, pause and document clicks each add a tracking record with the id text.
 */
package com.zalralio.h_doctor.ui.newui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.DocJumpStrategy;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ColumnDetailActivity extends SwipeWeb2Activity {

    /**
     * Numeric id, used in the share request; stays 0 when no usable extra is given.
     */
    private int columnId;
    /**
     * Id text used in the page URL and tracking; it can hold a non-numeric columnistId as given.
     */
    private String columnIdText;

    /**
     * Sends the share record without waiting; the reply is ignored.
     */
    private void postShareRecord() {
        LYHShareRequest lyhShareRequest = new LYHShareRequest();
        lyhShareRequest.head = AppNavigator.getRequestHead(this);
        lyhShareRequest.targetId = columnId;
        lyhShareRequest.actionType = 2;
        HttpsRequestUtils.postJson(lyhShareRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
            }
        });
    }

    /**
     * The id is stored as a string, so onCreate's getIntExtra reads the default 0 and falls back
     * to parsing the string.
     */
    public static void start(Context context, int columnId) {
        Intent intent = new Intent(context, ColumnDetailActivity.class);
        intent.putExtra("columnId", columnId + "");
        context.startActivity(intent);
    }

    public void getUrl() {
        LYHRequest lyhRequest = new LYHGetClientConfigRequest();
        lyhRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(lyhRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if (code != 0)
                    return;
                // Parses the msg string with fastjson, not the response object.
                LYHGetClientConfigResponse lyhResponse = JSON.parseObject(msg, LYHGetClientConfigResponse.class);
                if (lyhResponse.responseStatus.ack != 0)
                    return;

                if (lyhResponse.items.size() <= 0)
                    return;

                for (LYHClientConfigItem lyhClientConfigItem : lyhResponse.items) {
                    // The first item of type 27 supplies the prefix and loads the page; if no item
                    // has that type, nothing is loaded.
                    if (lyhClientConfigItem.type.intValue() == 27) {
                        urlPrefix = lyhClientConfigItem.vstr;
                        AppNavigator.doWebLoadUrl(webView, HandleUrl.
                                refactorUrl(urlPrefix + columnIdText, getIntent()));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Stays null until a config reply with a type 27 item arrives.
     */
    private String urlPrefix;

    @Override
    public void hShare() {
        super.hShare();
        // Runs the base share first, then records it on the server.
        postShareRecord();
    }

    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }

    @Override
    public void initWeb() {
        super.initWeb();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_column_detail);
        // findViewById searches the layout just set, so this lookup has to follow setContentView.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("专栏详情");
        webViewClient.titleView = titleView;
        if (shareView != null) {
            shareView.setText("分享");
        }


        // From start(context, 42) the extra is "42": getIntExtra gives 0, so the string is parsed,
        // giving 42 and "42". An int extra that is nonzero is used directly.
        if (getIntent().hasExtra("columnId")) {
            columnId = getIntent().getIntExtra("columnId", 0);
            columnIdText = columnId + "";
            if (columnId == 0) {
                columnId = Integer.parseInt(getIntent().getStringExtra("columnId"));
                columnIdText = columnId + "";
            }
        }
        // Runs after the columnId branch, so columnistId wins when both are present. "007" becomes
        // 7 and "7", while a non-numeric value stays in columnIdText with columnId unchanged.
        if (getIntent().hasExtra("columnistId")) {
            columnIdText = getIntent().getStringExtra("columnistId");
            try {
                columnId = Integer.parseInt(getIntent().getStringExtra("columnistId"));
                columnIdText = columnId + "";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Called after the id is resolved so the URL carries it; the page loads only when the
        // config reply arrives.
        getUrl();
        webView.registerHandler("subscribe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //刷新订阅列表
                EventBus.getDefault().post(new UpdataSubscribeEvent());
                EventBus.getDefault().post(new ColumnEvent());

                Param paramBean = com.alibaba.fastjson.JSON.parseObject(data, Param.class);
                String str = paramBean.param;
                // param is passed on under "response" in a broadcast, and any exception from
                // sending is printed and swallowed.
                Intent intent = new Intent("net.milazo.growth");
                intent.putExtra("response", "" + str);
                try {
                    getApplicationContext().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request head is returned to the page only when its current URL passes
                // isAppWebUrl.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(com.alibaba.fastjson.JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param paramBean = com.alibaba.fastjson.JSON.parseObject(data, Param.class);
                String str = paramBean.param;

                try {
                    // A bare number opens NewsActivity with that text as docId; any other param
                    // fails here and is read as a JSON object with docId, docType and
                    // documentDetailUrl.
                    int docId = Integer.parseInt(str);
                    Intent intent = new Intent(ColumnDetailActivity.this, NewsActivity.class);
                    intent.putExtra("docId", str);
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    //参数不是数字时按 JSON 解析并跳转
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(paramBean.param);
                    int docId = jsonObject.getIntValue("docId");
                    int docType = jsonObject.getIntValue("docType");
                    String documentDetailUrl = jsonObject.getString("documentDetailUrl");
                    DocJumpStrategy.Companion.createJumpWithDocItem(ColumnDetailActivity.this, docId, docType, documentDetailUrl);
                }

                //埋点信息收集
                LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                lyhSetBuriedItem.actionType = 3; //点击
                lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                lyhSetBuriedItem.targetObject = "columnist";
                List<String> params = new ArrayList<>();
                // Tracking uses the id text, so a non-numeric columnistId is recorded as given.
                params.add("" + columnIdText);
                lyhSetBuriedItem.params = params;
                AppNavigator.addItem(lyhSetBuriedItem);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(com.alibaba.fastjson.JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onEventMainThread(BaseItemBean baseItemBean) {
        super.onEventMainThread(baseItemBean);
    }

    @Override
    public void onResume() {
        super.onResume();

        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        // Open and close records on resume and pause bracket each period the page is in front.
        lyhSetBuriedItem.actionType = 1; //页面打开
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "columnist";
        List<String> params = new ArrayList<>();
        params.add("" + (columnIdText));
        lyhSetBuriedItem.params = params;
        AppNavigator.addItem(lyhSetBuriedItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        lyhSetBuriedItem.actionType = 2; //页面关闭
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "columnist";
        List<String> params = new ArrayList<>();
        params.add("" + columnIdText);
        lyhSetBuriedItem.params = params;
        AppNavigator.addItem(lyhSetBuriedItem);
    }
}
