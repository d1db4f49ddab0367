/*
 * Shows a seminar topic page in the bridged web view and connects it to native actions. The
 * seminar id comes from the eventId or listID extra. It is parsed directly, or through
 * extractDigits when the text is not a plain integer. The page address is the vstr of the
 * client-config item with type 26, with the id appended; it comes from cached config or, when none
 * is cached, from getUrl. Bridge handlers let the page ask for auth, post a subscription event and
 * open documents. onResume, onPause and document opens record tracking items keyed by seminarId,
 * and the share button also notifies the server.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.DocJumpStrategy;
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

public class SubjectDetailActivity extends SwipeWeb2Activity {

    /**
     * Stays 0 until onCreate parses an extra. It remains 0 when no extra yields digits, and that 0
     * is still appended to the page URL.
     */
    private int seminarId;              // int类型
    private String webUrl;

    /**
     * All values travel as strings; a null title or picurl becomes the text "null" through
     * concatenation.
     */
    public static void start(Context context, int eventId,String title, String picurl) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra("eventId", "" + eventId);
        intent.putExtra("title", "" + title);
        intent.putExtra("picurl", "" + picurl);

        context.startActivity(intent);
    }

    public void getUrl() {
        // Only the first item of type 26 is used. Its vstr with seminarId appended is loaded, so
        // id 42 appends "42".
        LYHGetClientConfigRequest c = new LYHGetClientConfigRequest();
        c.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(c, (responseCode, json, msgJson) -> {
            // A non-zero response code or ack, or an empty item list, leaves the page unloaded
            // without any message.
            if (responseCode == 0) {
                LYHGetClientConfigResponse response = JSON.parseObject(json, LYHGetClientConfigResponse.class);
                if (response.responseStatus.ack.intValue() == 0 && response.items.size() > 0) {
                    for (LYHClientConfigItem item : response.items) {
                        if (item.type.intValue() == 26) {
                            webUrl = item.vstr;
                            AppNavigator.doWebLoadUrl(webView,webUrl + seminarId);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 将不合法的文本信息（如 "1 1AU"）转换为数值
     * 去掉空格和字母，只保留数字，如 "1 1AU" → "11"
     *
     * @param raw 原始文本
     * @return 去除非数字字符后的文本，如果没有数字则返回 null
     */
    private static String extractDigits(String raw) {
        if (raw == null) return null;
        // Examples: "  12a3 " gives "123", while "abc" gives null.
        String digits = raw.trim().replaceAll("\\D+", "");
        return digits.length() == 0 ? null : digits;
    }

    // ========== H5 JS Bridge 注册回调 ==========

    private static void onSubscribe2(String data, CallBackFunction callback) {
        // Both arguments are ignored and the callback is never invoked; the only effect is the
        // UpdataSubscribeEvent posted to EventBus subscribers.
        EventBus.getDefault().post(new UpdataSubscribeEvent());
    }

    private void onGoToDocument(String data, CallBackFunction callback) {
        // The param field of the bridge payload is either a plain numeric id or a JSON object
        // string.
        Param p = JSON.parseObject(data, Param.class);
        String docId = p.param;

        try {
            // A plain integer opens NewsActivity, with the id passed back as a string extra.
            int id = Integer.parseInt(docId);
            Intent intent = new Intent(this, NewsActivity.class);
            intent.putExtra("docId", "" + id);
            startActivity(intent);
        } catch (NumberFormatException e) {
            // docId 不是纯数字，尝试解析为 JSON 对象
            com.alibaba.fastjson.JSONObject paramJson = JSON.parseObject(p.param);
            // getIntValue yields 0 for an absent key, so a missing docId or docType reaches
            // DocJumpStrategy as 0.
            int docIdInt = paramJson.getIntValue("docId");
            int docType = paramJson.getIntValue("docType");
            String documentDetailUrl = paramJson.getString("documentDetailUrl");

            // 使用 DocJumpStrategy 进行跳转
            DocJumpStrategy.Companion.createJumpWithDocItem(
                    this,
                    docIdInt,
                    docType,
                    documentDetailUrl
            );
        }

        // The read record is added after either jump path, tagged with this seminar rather than
        // the document.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 3;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "seminarDetail";
        List<String> params = new ArrayList<>();
        params.add("" + seminarId);
        item.params = params;
        AppNavigator.addItem(item);

        // The request head is returned only while the current page URL passes
        // AppNavigator.isAppWebUrl; otherwise the page gets no reply.
        if (AppNavigator.isAppWebUrl(webView.getUrl())) {
            callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
        }
    }

    private void onShareResponse(int errorCode, String json, JSONObject jsonObject) {
        // Only failures are shown to the user, as a short toast; a successful response is not
        // read.
        if (errorCode != 0) {
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void callSetAuth() {
        // Skipped when the activity no longer exists by the time the delayed call runs; the page's
        // reply is ignored.
        if (AppNavigator.isActivityExist(this)) {
            webView.callHandler("setAuth", "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }

    // ========== 分享 ==========

    private void sendShareRequest() {
        LYHShareRequest req = new LYHShareRequest();
        // Runs each time hShare fires, after the base class has shown its share UI, and reports
        // seminarId as the shared target.
        req.head = AppNavigator.getRequestHead(this);
        req.targetId = seminarId;
        req.actionType = 1;
        HttpsRequestUtils.postJson(req, (errorCode, json, jsonObject) -> onShareResponse(errorCode, json, jsonObject));
    }

    // ========== 生命周期 ==========

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_subject_detail);
        // progressBar is looked up again after setContentView replaces whatever layout
        // super.initView set.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void initWeb() {
        super.initWeb();
        webView.registerHandler("getAuth", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction callback) {
                // When AppConfig.versionCode is not 1, the page gets no reply and the user is sent
                // to login. Otherwise the auth pair is returned only to URLs that pass
                // isAppWebUrl.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                    }
                }
            }
        });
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

        // Reuses the base class's shareView as a share button that routes through hShare.
        shareView.setVisibility(View.VISIBLE);
        shareView.setText("分享");
        shareView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                hShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Intent intent = getIntent();
        // eventId is read first and listID second, so when both are present listID decides
        // seminarId.
        if (intent.hasExtra("eventId")) {
            try {
                seminarId = Integer.parseInt(intent.getStringExtra("eventId"));
            } catch (NumberFormatException e) {
                // For non-integer text, only its digits are parsed. If there are none, seminarId
                // keeps its earlier value.
                String digits = extractDigits(intent.getStringExtra("eventId"));
                if (!TextUtils.isEmpty(digits)) seminarId = Integer.parseInt(digits);
            }
        }
        if (intent.hasExtra("listID")) {
            try {
                seminarId = Integer.parseInt(intent.getStringExtra("listID"));
            } catch (NumberFormatException e) {
                String digits = extractDigits(intent.getStringExtra("listID"));
                if (!TextUtils.isEmpty(digits)) seminarId = Integer.parseInt(digits);
            }
        }

        // A non-empty cache avoids a request, while an empty or missing one falls back to the
        // asynchronous getUrl. A cache without a type-26 item loads nothing and does not call
        // getUrl.
        List<LYHClientConfigItem> items = PreferenceStore.getUrl();
        if (items != null && items.size() > 0) {
            for (LYHClientConfigItem item : items) {
                if (item.type.intValue() == 26) {
                    webUrl = item.vstr;
                    AppNavigator.doWebLoadUrl(webView,webUrl + seminarId);
                    break;
                }
            }
        } else {
            getUrl();
        }

        titleView.setText("专题详情");

        // Pushes auth to the page 2000 ms after creation, whether or not the page has finished
        // loading.
        webView.postDelayed(() -> callSetAuth(), 2000);

        // 注册 H5 JS Bridge 回调
        webView.registerHandler("subscribe", (data, cb) -> onSubscribe2(data, cb));
        // These handlers join the getAuth handler registered in initWeb.
        webView.registerHandler("goToDocument", (data, cb) -> onGoToDocument(data, cb));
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

        // Leaving the screen records action type 2 and returning to it records type 1, both keyed
        // by seminarId.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "seminarDetail";
        List<String> params = new ArrayList<>();
        params.add("" + seminarId);
        item.params = params;
        AppNavigator.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "seminarDetail";
        List<String> params = new ArrayList<>();
        params.add("" + seminarId);
        item.params = params;
        AppNavigator.addItem(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void hShare() {
        super.hShare();
        // The server is notified after the base class has handled the share action.
        sendShareRequest();
    }

    @Override
    public void showShare(ShareModel mShareModel) {
        super.showShare(mShareModel);
    }
}
