/*
 * Shows the learning-history web page titled "学习记录" inside the inherited web view, with the page
 * address taken from the client config. getUrl asks the server for the config list and loads the
 * first item of type 29 into webView. Two JS bridge handlers let the page act on the app:
 * "subscribe" posts a ColumnEvent on the EventBus, and "goToDocument" opens a document screen from
 * either a numeric id or a JSON description. Resume, pause and each document jump queue a
 * "columnist" tracking item through AppNavigator.addItem, and sharing also posts a share report
 * for targetId.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.bean.Param;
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
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class LearnHistoryActivity extends SwipeWeb2Activity {

    /**
     * Written only by getUrl's callback, after the matching config item is found, and holds the
     * address last loaded into webView.
     */
    private String columnUrl;
    private String columnId;
    private int targetId;

    /**
     * Fire-and-forget report sent after a share: the listener body is empty, so a failed report is
     * neither retried nor shown to the user.
     */
    private void reportShare() {
        LYHShareRequest request = new LYHShareRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.targetId = targetId;
        request.actionType = 2;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String s, JSONObject jsonResult) {

            }
        });
    }

    /**
     * Works asynchronously: the page is loaded only when errorCode is 0 and ack is 0, and only
     * from the first item of type 29, because of the break. If no such item exists, nothing is
     * loaded here and webView keeps whatever the base class put in it.
     */
    public void getUrl() {
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String s, JSONObject jsonResult) {

                if (errorCode == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(s, LYHGetClientConfigResponse.class);

                    if (response.responseStatus.ack == 0) {
                        if (response.items.size() > 0) {
                            for (LYHClientConfigItem item : response.items) {
                                if (item.type == 29) {//专栏地址



                                    columnUrl = item.vstr;
                                    // The load happens inside the network callback, so the page
                                    // appears only once the config reply has arrived.
                                    AppNavigator.doWebLoadUrl(webView, columnUrl);

                                    break;

                                }
                            }

                        }
                    }

                }
            }
        });
    }

    /**
     * Runs the inherited share flow first and then sends the share report, so any caller of
     * hShare, including the action button, also triggers the report.
     */
    @Override
    public void hShare() {
        super.hShare();
        reportShare();
    }

    @Override
    public void initView() {
        super.initView();
        // Sets the layout after the base initialization; the progressbar lookup in onCreate
        // depends on this layout holding R.id.progressbar.
        setContentView(R.layout.activity_column_detail);
    }

    @Override
    public void initWeb() {
        super.initWeb();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // titleView and actionView are inherited and must exist once super.onCreate returns.
        titleView.setText("学习记录");

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LearnHistoryActivity.this.hShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Replaces the inherited progressBar with the bar from this screen's layout.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);

        getUrl();

        //注册处理函数，用于接收网页发送的数据
        webView.registerHandler("subscribe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The event is posted whatever data holds. The reply carrying the request head is
                // sent only when the current URL passes isAppWebUrl; otherwise the page's callback
                // is never invoked.
                EventBus.getDefault().post(new ColumnEvent());
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // data is parsed as JSON whose param field is either a plain number string or a
                // nested JSON object string.
                Param param = JSON.parseObject(data, Param.class);
                LogUtils.e("param", param.param + "");

                String pageId = param.param;

                try {
                    // Example: param "123" parses to 123 and opens NewsActivity with the string
                    // extra docId "123". Because of the round trip, "007" is passed as "7".
                    int docId = Integer.parseInt(pageId);
                    Intent i = new Intent(LearnHistoryActivity.this, NewsActivity.class);
                    i.putExtra("docId", "" + docId);
                    startActivity(i);
                } catch (NumberFormatException e) {
                    // Example: {"docId":5,"docType":2,"documentDetailUrl":"…"} is handed to
                    // DocJumpStrategy. getIntValue yields 0 for a missing key. If param is neither
                    // a number nor valid JSON, parseObject throws here and the tracking item below
                    // is never queued.
                    com.alibaba.fastjson.JSONObject parse = JSON.parseObject(param.param);
                    int docId =  parse.getIntValue("docId");
                    int docType = parse.getIntValue("docType");
                    String documentDetailUrl = parse.getString("documentDetailUrl");

                    DocJumpStrategy.Companion.createJumpWithDocItem(LearnHistoryActivity.this, docId, docType, documentDetailUrl);
                }

                // Queued after either jump path, with actionType 3 and the same shape as the
                // resume (1) and pause (2) items.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "columnist";
                List<String> params = new ArrayList<>();
                params.add("" + LearnHistoryActivity.this.columnId);
                item.params = params;
                AppNavigator.addItem(item);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseItemBean item) {
        super.onEventMainThread(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Together with the onResume item, this brackets the time the screen is visible. Both
        // carry columnId converted to a string.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "columnist";
        List<String> params = new ArrayList<>();
        params.add("" + this.columnId);
        item.params = params;
        AppNavigator.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "columnist";
        List<String> params = new ArrayList<>();
        params.add("" + this.columnId);
        item.params = params;
        AppNavigator.addItem(item);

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
