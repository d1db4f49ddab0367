/*
 * Hosts a JsBridge WebView inside a lazily loaded fragment. initView builds the layout from the
 * subclass's loadView, creates the WebView in code and inserts it into web_container. LazyFragment
 * runs initData once, when the page first becomes visible after activity creation. initData
 * registers the bridge handler, configures the settings and the chrome client, then calls the
 * subclass's loadData. Between onCreate and onDestroy the fragment is registered on EventBus, and
 * each BaseItemBean event pushes header and auth data to the page and reloads it.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.JumpWebControlShareBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.JsBridgeHandler;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.CustomWebViewClient;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import app.compat.WebViewUtils;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

public abstract class BaseWebLazyFragment extends LazyFragment {
    public FrameLayout webContainer;
    public BridgeWebView webView;
    private CustomWebViewClient webClient;

    public NumberProgressBar progressBar;
    private JsBridgeHandler bridgeSetting;

    /**
     * Set once progress reaches 100 and never cleared, so after the first full load the bar stays
     * hidden through later reloads and navigations.
     */
    private boolean isProgressFinished;

    @Override
    public void initData() {
        // The page sends JSON whose param field is itself a JSON string, so it is parsed twice:
        // first into Param, then into JumpWebControlShareBean. Its url opens in
        // NoBottomBarWebActivity. The callback function is never invoked, so the page gets no
        // reply.
        webView.registerHandler("goToCommonWebPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                JumpWebControlShareBean url = JSON.parseObject(param.param, JumpWebControlShareBean.class);
                Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                intent.putExtra("url", url.url);
                startActivity(intent);
            }
        });


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//打开js支持
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        //支持缩放
        settings.setSupportZoom(true);
        AppNavigator.setCustomWebViewUserAgent(settings);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // MIXED_CONTENT_COMPATIBILITY_MODE lets an https page load some http subresources
        // according to the WebView's own compatibility rules.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(true);
        /**
         * 隐藏缩放按钮：setBuiltInZoomControls(true);如果设置为false，表示WebView不支持放大缩小
         *        setDisplayZoomControls(false);是否隐藏原生的缩放控件
         */
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays active while the on-screen zoom buttons are hidden. onPause and
        // onResume switch built-in zoom off and back on.
        settings.setDisplayZoomControls(false);

        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // These openFileChooser overloads are chained so that the one-argument and
            // three-argument forms both delegate to the two-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                openFileChooser(uploadFile, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile, acceptType);
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning false tells the WebView the request was not handled, so a file input
                // on the page opens no picker.
                return false;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 30 shows the bar at 30. Progress 100 hides the bar and sets the flag,
                // after which every later progress event returns here without touching the bar.
                if (isProgressFinished)
                    return;
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        isProgressFinished = true;
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // The bridge is set up after the settings and chrome client and before loadData, so the
        // page's first load already has the bridge configured.
        bridgeSetting = new JsBridgeHandler();
        bridgeSetting.doInitBridgeSetting(webView, getActivity());
        loadData();
    }

    protected abstract void loadData();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup configContainer) {
        // The subclass layout must contain a view with id web_container. The WebView is created in
        // code and added to that container rather than inflated. Because LazyFragment caches the
        // root view, this runs once per fragment instance.
        View view = loadView(inflater, configContainer);
        webContainer = view.findViewById(R.id.web_container);
        webView = WebViewUtils.initBaseWebView(getContext());
        // The WebViewClient is installed here, in onCreateView, which runs before initData sets
        // the chrome client.
        webClient = new CustomWebViewClient(webView, getActivity());
        webView.setWebViewClient(webClient);
        webContainer.addView(webView);
        return view;
    }

    public abstract View loadView(LayoutInflater inflater, ViewGroup configContainer);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. While registered, onEventMainThread receives
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy, and the bridge reference is dropped
        // last.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        bridgeSetting = null;
    }

    /**
     * On any BaseItemBean event, the header JSON is sent to the page and the page is reloaded.
     * Then the page's setAuth handler is called with a JSON object built from AppConfig.auth and
     * AppConfig.auth2, and its reply is ignored.
     */
    public void onEventMainThread(BaseItemBean item) {
        webView.send(JSON.toJSONString(AppNavigator.getHead()));

        webView.reload();

        webView.callHandler("setAuth", "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Zoom is turned off first and restored last in onResume, in reverse order of the
            // steps here. pauseTimers is process-wide, so it pauses JavaScript timers in every
            // WebView until resumeTimers runs.
            webView.getSettings().setBuiltInZoomControls(false);
            webView.onPause();
            webView.pauseTimers();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    @JavascriptInterface
    public void requestEvent(boolean value) {
        // Passing true keeps parent views from intercepting touch events on the WebView, and
        // passing false restores normal interception.
        webView.requestDisallowInterceptTouchEvent(value);
    }


    public void showShare(ShareModel shareModel) {
        // With null, the share falls back to the current page's title and url. Appending "" turns
        // a null title or url into the text "null" instead of a null field.
        if (shareModel == null) {
            shareModel = new ShareModel();
            shareModel.setTitle(webView.getTitle() + "");
            shareModel.setUrl(webView.getUrl() + "");
            shareModel.setText("我正在使用肿瘤资讯了解最新资讯..");
        }
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
    }
}
