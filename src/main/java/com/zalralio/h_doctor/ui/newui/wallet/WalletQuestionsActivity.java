/*
 * Shows the common-questions web page (titled 常见问题) in the shared swipe-web screen. onCreate sets
 * the title and reads an optional numeric id from the intent. It then loads the vstr URL of the
 * config item of type 45 from the list in MyPreference, or calls getUrl to fetch the config from
 * the server when that list is null or empty. Both paths apply the same match-and-load step.
 * initWeb installs a chrome client that shows load progress on a NumberProgressBar and hides it
 * once a page reports 100.
 */
package com.zalralio.h_doctor.ui.newui.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class WalletQuestionsActivity extends SwipeWebAcitivty {

    /**
     * Holds the vstr of the last type-45 item loaded, set from the cached list in onCreate or from
     * the reply handled in getUrl.
     */
    private String questionsPageUrl;
    private NumberProgressBar questionsProgressBar;
    /**
     * Left at 0 when no id extra is present or its text is not a valid int.
     */
    private int questionsRequestId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: titleView, collectionButton and webView are used only after super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        titleView.setText("常见问题");
        actionView.setText("");
        collectionButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        // 获取id
        if (intent.hasExtra("id")) {
            // getStringExtra yields null for a non-String extra; Integer.parseInt(null) then
            // throws NumberFormatException, so that case is caught like a non-numeric string.
            String str = intent.getStringExtra("id");
            try {
                questionsRequestId = Integer.parseInt(str);
            } catch (NumberFormatException e) {

                e.printStackTrace();
            }

        }
        // A non-empty cached list without any type-45 item leaves the page blank, because the
        // server fetch runs only in the else branch.
        List<LYHClientConfigItem> list = MyPreference.getUrl();
        if (list != null && list.size() > 0) {
            LogUtils.d("HBStrategyActivity", "" + JSON.toJSONString(list));
            // Without a break, two type-45 items both load in turn and the second is what remains
            // shown and stored.
            for (LYHClientConfigItem item : list) {
                if (item.type == 45) {
                    questionsPageUrl = item.vstr;
                    LogUtils.d("url", "" + questionsPageUrl);
                    webView.loadUrl(questionsPageUrl);
                }
            }
        } else {
            getUrl();
        }
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    /**
     * These overrides, down to hShare, only delegate to SwipeWebAcitivty without changing
     * anything.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onEventMainThread(BaseItemBean event) {
        super.onEventMainThread(event);
    }

    @Override
    public void initView() {
        super.initView();
        // This layout must contain a NumberProgressBar with id progressbar; findViewById infers
        // the field's type, and a different view type fails with ClassCastException.
        setContentView(R.layout.activity_hbdetail);
        questionsProgressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void initWeb() {
        super.initWeb();
        // Set once super.initWeb has run, so this client replaces any chrome client the base class
        // put on the WebView.
        webView.setWebChromeClient(new WebChromeClient() {

            // These overloads have no @Override. The longer two hand off to the one-argument form,
            // discarding accept type and capture, and that form does nothing.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                questionsProgressBar.setProgress(newProgress);
                LogUtils.d("onProgressChanged", "" + newProgress);
                // Example: progress 55 keeps the bar visible at 55, and 100 hides it; a new load
                // that reports less than 100 shows it again.
                if (newProgress == 100) {
                    questionsProgressBar.setVisibility(View.GONE);
                } else {
                    questionsProgressBar.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }


    @Override
    public void showShare(ShareModel model) {
        super.showShare(model);
    }

    @Override
    public void hShare() {
        super.hShare();
    }

    /**
     * Asks the server for the client config when no cached list exists. An error response is
     * ignored and nothing loads; a network error also shows a short message.
     */
    public void getUrl() {
        LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
        // The request header must be filled before serialising, since the JSON string built below
        // is the entire POST body.
        request.head = FunctionUtil.getHead(this);
        LogUtils.d("11111", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getUrl", "" + e);
                        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetClientConfigResponse bean = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                        LogUtils.d("", JSON.toJSONString(bean));
                        // ack 0 marks success here. The bean null check comes first so a body that
                        // parses to nothing is skipped rather than dereferenced.
                        if (bean != null && bean.responseStatus.ack == 0) {
                            if (bean.items.size() > 0) {
                                // Same rule as onCreate: all type-45 items load, and the last one
                                // wins. The reply is not saved to MyPreference here, so a later
                                // onCreate with an empty cache requests it again.
                                for (LYHClientConfigItem item : bean.items) {
                                    if (item.type == 45) {
                                        questionsPageUrl = item.vstr;
                                        LogUtils.d("url", "" + questionsPageUrl);
                                        webView.loadUrl(questionsPageUrl);
                                    }
                                }
                            }
                        }
                    }
                });

    }
}
