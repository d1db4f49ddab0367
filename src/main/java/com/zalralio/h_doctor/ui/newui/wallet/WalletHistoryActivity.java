/*
 * Shows the change-detail web page (titled 零钱明细) in the shared swipe-web screen. onCreate sets the
 * title, hides the unused buttons and reads an optional numeric id from the intent. It then loads
 * the vstr URL of the config item of type 46 from the list in MyPreference. When that list is null
 * or empty it calls getUrl, which posts a config request and loads the same item from the server
 * reply. initWeb installs a chrome client that ties the NumberProgressBar to load progress; the
 * client does not handle onReceivedTitle, so the fixed title stays.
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

public class WalletHistoryActivity extends SwipeWebAcitivty {

    /**
     * Holds the vstr of the last type-46 item loaded, from either the cached list or the server
     * reply.
     */
    private String walletPageUrl;
    private NumberProgressBar walletProgressBar;
    /**
     * 0 unless the intent carries an id extra that parses as an int.
     */
    private int walletRecordId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: titleView, collectionButton and webView are used only after super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        titleView.setText("零钱明细");
        actionView.setText("");
        collectionButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        // 获取id
        if (intent.hasExtra("id")) {
            // A non-String extra makes getStringExtra return null, and Integer.parseInt(null)
            // throws NumberFormatException, which the catch absorbs, leaving walletRecordId at 0.
            String str = intent.getStringExtra("id");
            try {
                walletRecordId = Integer.parseInt(str);
            } catch (NumberFormatException e) {

                e.printStackTrace();
            }

        }
        // If the cached list is non-empty but has no type-46 item, no page loads and getUrl is not
        // used as a fallback.
        List<LYHClientConfigItem> list = MyPreference.getUrl();
        if (list != null && list.size() > 0) {
            // There is no break, so each type-46 item loads in turn and the last one is what stays
            // on screen.
            for (LYHClientConfigItem item : list) {
                if (item.type == 46) {
                    walletPageUrl = item.vstr;
                    webView.loadUrl(walletPageUrl);
                }
            }
        } else {
            getUrl();
        }
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    /**
     * The lifecycle, click, event, back and share overrides from here on only call through to
     * SwipeWebAcitivty.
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
        // The progress bar is looked up right after inflating; the view with id progressbar must
        // be a NumberProgressBar, or the inferred cast throws ClassCastException.
        setContentView(R.layout.activity_hbdetail);
        walletProgressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void initWeb() {
        super.initWeb();
        // Installed after super.initWeb, so this client takes the place of any chrome client set
        // earlier on the WebView.
        webView.setWebChromeClient(new WebChromeClient() {

            // Not marked @Override. The two longer openFileChooser forms forward to the
            // one-argument form, discarding accept type and capture, and that form's body is
            // empty.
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
                walletProgressBar.setProgress(newProgress);
                LogUtils.d("onProgressChanged", "" + newProgress);
                // Example: reports of 10 and 70 keep the bar visible at those values, and 100
                // hides it until a later load reports less than 100.
                if (newProgress == 100) {
                    walletProgressBar.setVisibility(View.GONE);
                } else {
                    walletProgressBar.setVisibility(View.VISIBLE);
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
     * Fetches the client config from the server. On a network error nothing is loaded and a short
     * message is shown.
     */
    public void getUrl() {
        LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
        // The header from FunctionUtil.getHead must be set before toJSONString, or the posted body
        // would go without it.
        request.head = FunctionUtil.getHead(this);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getUrl", "" + e);
                        // The toast uses the application context rather than the activity, so it
                        // does not depend on this activity still being shown when the request
                        // fails.
                        Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetClientConfigResponse bean = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                        // Only ack 0 leads on to loading. A null bean or any other ack ends here
                        // silently with a blank WebView.
                        if (bean != null && bean.responseStatus.ack == 0) {
                            if (bean.items.size() > 0) {
                                // As in onCreate, every matching item loads and the last one wins.
                                // The fetched items are not stored in MyPreference here, so the
                                // next launch with an empty cache posts again.
                                for (LYHClientConfigItem item : bean.items) {
                                    if (item.type == 46) {
                                        walletPageUrl = item.vstr;
                                        webView.loadUrl(walletPageUrl);
                                    }
                                }
                            }
                        }
                    }
                });

    }
}
