/*
 * Loads a web page whose address comes from a client-config request, and keeps `currentUri`
 * pointing at the page the user is on so the title-bar share action can be shown or hidden.
 * `onCreate` sets up the share action and calls `getUrl`. The response callback loads the
 * configured address into the `WebView` built in `initView`, so that view must exist before the
 * response arrives. `currentUri` is written by the config callback, both
 * `shouldOverrideUrlLoading` overrides and the back-navigation handler. `showShareDialog` reads
 * it. The lifecycle methods pause, resume and tear down the `WebView`.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.annotation.TargetApi;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class FreeMedicatiomActivity extends SimpleBaseActivity {

    /**
     * Created in code with the application context and added to `webContainer`, so `onDestroy`
     * detaches it from the container before destroying it.
     */
    private WebView webView;
    private FrameLayout webContainer;

    /**
     * URI of the page treated as current; its `summary`, `title` and `picUrl` query parameters
     * feed the share dialog.
     */
    private Uri currentUri;


    /**
     * Builds the share content from `currentUri`. For `...?title=A&summary=B&picUrl=C` the title
     * is A, the text is B, the image is C and the URL is the whole string. Nothing is shown while
     * `currentUri` is still null.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this);

        ShareModel model = new ShareModel();
        if(currentUri != null) {
            model.setText(currentUri.getQueryParameter("summary"));
            model.setTitle(currentUri.getQueryParameter("title"));
            model.setImageUrl(currentUri.getQueryParameter("picUrl"));
            model.setUrl(currentUri.toString());

            shareDialog.initShareParams(model);
            shareDialog.show();
        }
    }


    /**
     * Posts a client-config request with the header from `AppNavigator.getHead`. It loads the
     * `vstr` of every item whose `type` is 14; if several match, each is loaded in turn and
     * `currentUri` ends on the last. A non-zero status or ack, or an empty item list, leaves the
     * `WebView` blank.
     */
    public void getUrl(){
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int responseStatus, String responseString, JSONObject responseRaw) {
                if (responseStatus == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(responseString, LYHGetClientConfigResponse.class);
                    if (response.responseStatus.ack == 0 && response.items.size() > 0) {
                        for (LYHClientConfigItem item : response.items){
                            if (item.type == 14){
                                AppNavigator.doWebLoadUrl(webView,item.vstr);
                                // Set here as well, so the share dialog has a URI for the first
                                // page before any link is followed.
                                currentUri = Uri.parse(item.vstr);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates the layout, creates the `WebView` and configures its settings and clients; `getUrl`
     * and the lifecycle methods all use the `webView` assigned here.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_free_medicatiom);

        webContainer = (FrameLayout) findViewById(R.id.web_container);

        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);

        WebSettings mSettings = webView.getSettings();


        mSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setDomStorageEnabled(true);
        mSettings.setDatabaseEnabled(true);
        mSettings.setSavePassword(true);
        mSettings.setSupportZoom(true); // 支持缩放
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        mSettings.setAllowFileAccess(true); // 允许访问文件
        mSettings.setBuiltInZoomControls(true); // 启用内置缩放
        // Built-in zoom keeps pinch gestures while the on-screen buttons stay hidden; `onPause`
        // and `onResume` toggle this same setting.
        mSettings.setDisplayZoomControls(false); // 不显示缩放按钮

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //重写onReceivedSslError
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate problem is never
                // displayed.
                handler.cancel();
            }

            // Records the target URI and shows the share action only when it carries a non-empty
            // `picUrl`. Returning false lets the `WebView` load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUri = Uri.parse(url);
                String param = currentUri.getQueryParameter("picUrl");
                if (!StringUtils.isEmpty(param)) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }
                return false;
            }

            // Same rule as the string overload, except that an empty URL returns true, so the
            // `WebView` does not load it.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (StringUtils.isEmpty(request.getUrl().toString())){
                    return true;
                }
                currentUri = request.getUrl();
                String param = currentUri.getQueryParameter("picUrl");
                if (!StringUtils.isEmpty(param)) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }


    /**
     * Forwards the click to the base class, then reports it to analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Share action starts hidden and becomes visible only once a page with `picUrl` is reached;
     * tapping it opens the share dialog. The config fetch is started last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("慈善赠药");
        actionView.setVisibility(View.GONE);
        actionView.setText("分享");
        actionView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        getUrl();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Zoom is switched off while paused, and onResume switches it back on.
        webView.getSettings().setBuiltInZoomControls(false);
        // `pauseTimers` pauses JavaScript timers for every `WebView` in the process, not just this
        // one; `onResume` undoes it with `resumeTimers`.
        webView.pauseTimers();
        webView.onPause();
        webView.stopLoading();
    }

    /**
     * Reverses `onPause`: the `WebView` and its timers are resumed before built-in zoom is turned
     * back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        webView.getSettings().setBuiltInZoomControls(true);
    }


    /**
     * Hides zoom controls and removes the view from its container before `destroy`, so nothing
     * still holds a destroyed `WebView`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        new ZoomButtonsController(webView).setVisible(false);
        webContainer.removeAllViews();
        webView.destroy();

    }

    /**
     * Home/up steps back through the `WebView` history when possible and finishes only when there
     * is no history left. Returning true stops the base class from also handling home.
     */
    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
                currentUri = Uri.parse(webView.getUrl());
                LogUtils.e("uri", "" + webView.getUrl());
                LogUtils.e("uri", "" + webView.getOriginalUrl());
                webView.copyBackForwardList().getCurrentItem().getOriginalUrl();

                // 返回后页面地址可能尚未更新，延迟再读取一次
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("uri3", "" + webView.getUrl());
                        // Applies the same `picUrl` rule as `shouldOverrideUrlLoading` to the
                        // address read after the delay.
                        currentUri = Uri.parse(webView.getUrl());
                        String param = currentUri.getQueryParameter("picUrl");
                        if (!StringUtils.isEmpty(param)) {
                            actionView.setVisibility(View.VISIBLE);
                        } else {
                            actionView.setVisibility(View.GONE);
                        }
                    }
                }, 500);

                LogUtils.e("index", "" + webView.copyBackForwardList().getCurrentIndex());
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Every other item goes to the base class; the analytics call happens after the base
        // result is taken.
        boolean mainCheckResult = super.onOptionsItemSelected(item);
        // 这里加入页面埋点代码
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return mainCheckResult;
    }
}
