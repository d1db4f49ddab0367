/*
 * Base fragment, on Lazy2Fragment, that puts a BridgeWebView from WebViewUtils.initBaseWebView
 * into the subclass layout and lets subclasses choose the page through loadData. initView creates
 * and attaches the WebView. initData then registers the goToCommonWebPage handler, applies
 * WebSettings, installs a chrome client that drives progressBar and the showCustomProgress and
 * hideCustomProgress hooks, sets up JsBridgeHandler and calls loadData. A BaseItemBean posted on
 * EventBus resends headers, reloads and pushes auth values, while pause, resume and destroy are
 * forwarded to the WebView.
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

import androidx.annotation.NonNull;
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
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import app.compat.WebViewUtils;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

public abstract class BaseWebLazy2Fragment extends Lazy2Fragment {
    public FrameLayout webContainer;

    public BridgeWebView webView;
    private CustomWebViewClient webViewClient;
    public NumberProgressBar progressBar;
    /**
     * Becomes true at the first progress of 100 and is never reset; after that, neither the bar
     * nor the custom hooks are updated again.
     */
    private boolean pageLoaded;
    private JsBridgeHandler bridgeSetting;
    protected abstract void loadData();

    // Hooks for subclasses that show their own loading indicator
    public void showCustomProgress() {
    }

    public void hideCustomProgress() {
    }


    @Override
    public void initData() {
        // The payload is parsed twice: the outer JSON gives a Param whose param field is a JSON
        // string holding the target url, opened in NoBottomBarWebActivity. The callback is never
        // invoked.
        webView.registerHandler("goToCommonWebPage", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction callback) {
                Param param = JSON.parseObject(json, Param.class);
                JumpWebControlShareBean jumpWebControlShareBean = JSON.parseObject(param.param, JumpWebControlShareBean.class);
                Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                intent.putExtra("url", jumpWebControlShareBean.url);
                startActivity(intent);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        AppNavigator.setCustomWebViewUserAgent(settings);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Bridge messages that name no handler go to the library DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


            // Has no @Override and does nothing; the one- and three-argument forms funnel into it,
            // so none of them delivers a file.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            // For Android 5.0 above
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning false tells the WebView the chooser is not handled, so file inputs
                // open no picker.
                return false;
            }

            //配置进度栏
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: events of 40 and 80 show the bar at those values; 100 sets pageLoaded
                // and hides the bar, and every later event returns here.
                if (pageLoaded) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        pageLoaded = true;
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                // The hooks run on every event that gets past the check above: showCustomProgress
                // below 100, hideCustomProgress at 100. pageLoaded is only set when progressBar is
                // non-null, so without a bar the hooks keep firing on later loads as well.
                if (newProgress == 100) {
                    hideCustomProgress();
                } else {
                    showCustomProgress();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

        });
        bridgeSetting = new JsBridgeHandler();
        bridgeSetting.doInitBridgeSetting(webView, getActivity());
        loadData();
    }

    @Override
    public View initView(@NonNull LayoutInflater initInflater, ViewGroup container) {
        // loadView must return a layout containing a FrameLayout with id web_container, or the
        // cast or addView below fails.
        View view = loadView(initInflater, container);
        webContainer = (FrameLayout) view.findViewById(R.id.web_container);
        // The WebView comes from WebViewUtils.initBaseWebView with the fragment context, and its
        // client is set before it joins the container and before loadData can load a page.
        webView = WebViewUtils.initBaseWebView(getContext());
        webViewClient = new CustomWebViewClient(webView, getActivity());
        webView.setWebViewClient(webViewClient);
        webContainer.addView(webView);
        return view;
    }

    public abstract View loadView(@NonNull LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes onEventMainThread receive BaseItemBean posts on the main thread; it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @JavascriptInterface
    public void requestEvent(boolean requestDispatch) {
        // Passing true asks the parent views to stop intercepting touches so gestures stay with
        // the web content; false lets them intercept again.
        webView.requestDisallowInterceptTouchEvent(requestDispatch);
    }

    @Override
    public void onDestroy() {
        // WebView teardown is handed to WebViewUtils.destroyWebView and done before
        // super.onDestroy and EventBus unregistration.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        bridgeSetting = null;
    }

    public void onEventMainThread(BaseItemBean item) {
        // Sends the current header JSON, reloads the page, then pushes auth values; for auth x and
        // auth2 y the payload is {"auth1":"x","auth2":"y"}. The reply is ignored.
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
        webView.reload();
        webView.callHandler("setAuth", "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    public void showShare(ShareModel shareModel) {
        // With no model, a default is built from the page; the + "" turns a null title or URL into
        // the text null instead of passing null.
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

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(false);
            webView.onPause();
            // pauseTimers is process-wide: it stops JavaScript timers of every WebView, and
            // onResume calls resumeTimers to restart them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.resumeTimers();
            webView.onResume();
        }
    }
}
