/*
 * Shows the received-red-packet web page (titled 收到的红包) in the shared swipe-web screen, with the
 * toolbar and status bar recoloured. onCreate styles the base class's views and reads an optional
 * numeric id from the intent. It then loads the vstr URL of the config item of type 43 from the
 * list in MyPreference, or calls getUrl when that list is null or empty. getUrl posts a config
 * request and loads the same item from the server reply. initWeb installs a chrome client that
 * copies the page title into the toolbar and drives the progress bar while a page loads.
 */
package com.zalralio.h_doctor.ui.newui.wallet;

import android.content.Intent;
import android.graphics.Color;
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
import com.zalralio.h_doctor.util.StatusBarCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class HbHistoryActivity extends SwipeWebAcitivty {

    /**
     * Holds the vstr of the last type-43 item loaded, whether it came from the cached list in
     * onCreate or from the server reply in getUrl.
     */
    private String hbPageUrl;
    /**
     * Set in initView; onProgressChanged dereferences it, so it must be found before the first
     * page load reports progress.
     */
    private NumberProgressBar hbProgressBar;
    /**
     * Stays 0 when the intent has no id extra or its value does not parse as an int.
     */
    private int hbDetailId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: titleView, toolbar and webView are used only after super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        titleView.setText("收到的红包");
        actionView.setText("");
        collectionButton.setVisibility(View.GONE);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_material_white);
        // The status bar and the toolbar get the same ARGB value, so the two show as one
        // continuous band; the activity is passed in so StatusBarCompat can change its window.
        StatusBarCompat.compat(this,  Color.parseColor("#FFE6343C"));
        toolbar.setBackgroundColor(Color.parseColor("#FFE6343C"));
        titleView.setTextColor(Color.WHITE);
        actionView.setTextColor(Color.WHITE);
        Intent intent = getIntent();
        // 获取id
        if (intent.hasExtra("id")) {
            // getStringExtra returns null when the extra is not a String, and
            // Integer.parseInt(null) also throws NumberFormatException, so both cases end in the
            // catch and leave hbDetailId at 0.
            String str = intent.getStringExtra("id");
            try {
                hbDetailId = Integer.parseInt(str);
            } catch (NumberFormatException e) {

                e.printStackTrace();
            }

        }
        // A non-empty cached list is taken as complete: if it holds no item of type 43, no page
        // loads and getUrl is not called.
        List<LYHClientConfigItem> list = MyPreference.getUrl();
        if (list != null && list.size() > 0) {
            LogUtils.d("HBStrategyActivity", "" + JSON.toJSONString(list));
            // The loop does not stop at the first match, so with two type-43 items both URLs load
            // in turn and the later one ends up shown and kept in hbPageUrl.
            for (LYHClientConfigItem item : list) {
                if (item.type == 43) {
                    hbPageUrl = item.vstr;
                    LogUtils.d("url", hbPageUrl + hbDetailId);
                    webView.loadUrl(hbPageUrl);
                }
            }
        } else {
            getUrl();
        }
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the window's content lay out under the status bar
        // while the bar stays visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * This and the lifecycle, click, event, back and share overrides below only delegate to
     * SwipeWebAcitivty and add no behaviour.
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
        // findViewById infers NumberProgressBar from the field, so the view with id progressbar in
        // activity_hbdetail must be that type or the assignment throws ClassCastException.
        setContentView(R.layout.activity_hbdetail);
        hbProgressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void initWeb() {
        super.initWeb();
        // Set after super.initWeb returns, so this client replaces any chrome client the base
        // class may have installed on the WebView.
        webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads carry no @Override. The two longer forms forward to
            // the one-argument form and drop the accept type and capture values; that form's body
            // is empty.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the fixed title set in onCreate; concatenating with ""
                // makes a null title show as the text null.
                titleView.setText("" + title);
                LogUtils.d("onProgressChanged", "" + title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                hbProgressBar.setProgress(newProgress);
                LogUtils.d("onProgressChanged", "" + newProgress);
                // Example: progress 40 shows the bar at 40, progress 100 hides it, and a later
                // load that reports less than 100 makes it visible again.
                if (newProgress == 100) {
                    hbProgressBar.setVisibility(View.GONE);
                } else {
                    hbProgressBar.setVisibility(View.VISIBLE);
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
     * Asks the server for the client config. On a network error nothing is loaded and a short
     * message is shown.
     */
    public void getUrl() {
        // head is filled before serialising so the JSON body carries it; the endpoint is the
        // configured base URL joined with the request's own path.
        LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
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
                        Toast.makeText(HbHistoryActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetClientConfigResponse bean = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                        LogUtils.d("", JSON.toJSONString(bean));
                        // ack 0 is taken as success. Any other ack, or a body that parses to null,
                        // leaves the WebView without a page and shows no message.
                        if (bean != null && bean.responseStatus.ack == 0) {
                            if (bean.items.size() > 0) {
                                // This uses the same rule as onCreate: every type-43 item loads,
                                // and the last one wins. Nothing here writes the fetched items to
                                // MyPreference, so a later launch that finds an empty cached list
                                // sends the request again.
                                for (LYHClientConfigItem item : bean.items) {
                                    if (item.type == 43) {
                                        hbPageUrl = item.vstr;
                                        LogUtils.d("url", hbPageUrl + id);
                                        webView.loadUrl(hbPageUrl);
                                    }
                                }
                            }
                        }
                    }
                });

    }
}
