/*
 * Builds a fresh JS-bridge web view each time the fragment's view is created and lets subclasses
 * supply the layout through loadView and the content through loadData. onCreateView destroys any
 * web view left from an earlier view, creates a new BridgeWebView, attaches a CustomWebViewClient,
 * adds the view to web_container and then configures it in setupWebView. setupWebView installs a
 * chrome client that drives progressBar and loadingView from load progress, sets up the JS bridge
 * and handles long presses on images. loadData runs from onActivityCreated, after the web view
 * exists, and the lifecycle methods pause, resume and finally destroy the web view along with the
 * fragment.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.ui.base.JsBridgeHandler;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.view.CustomWebViewClient;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import net.milazo.app.R;

import app.compat.WebViewUtils;

/**
 * Webview 的Fragment基类
 */
public abstract class BaseWebNoLazyFragment extends BaseFragment {

    public FrameLayout     webContainer;
    public BridgeWebView   webView;
    /**
     * Neither progressBar nor loadingView is set here; they stay null unless a subclass assigns
     * them, and the chrome client checks each for null before use.
     */
    public NumberProgressBar progressBar;
    public View loadingView;
    private   JsBridgeHandler bridgeSetup;
    private   CustomWebViewClient webViewClient;
    /**
     * Set to true only inside the progressBar branch when progress reaches 100, and never reset,
     * so from then on onProgressChanged returns at once and neither indicator changes for later
     * page loads.
     */
    private   boolean         loadFinished;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadView(inflater, container);
        webContainer = view.findViewById(R.id.web_container);
        // When the view is created again for the same fragment instance, the previous web view is
        // destroyed before a new one replaces it.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
        }
        webView = WebViewUtils.initBaseWebView(getContext());
        // WebView's debugging switch is static, so enabling it here applies to every web view in
        // the app process.
        if (DeviceConfig.isLyhTest()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webViewClient=new CustomWebViewClient(webView,getActivity());
        webView.setWebViewClient(webViewClient);
        // The client is set before attaching, and setupWebView runs afterwards, so the chrome
        // client and bridge are ready before loadData can load a page.
        webContainer.addView(webView);
        setupWebView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }


    protected abstract void loadData();

    @Override
    public void onDestroy() {
        // The web view is destroyed here rather than when the view goes away, so it lives until
        // the fragment is destroyed or a new view replaces it.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
        bridgeSetup = null;
    }

    private void setupWebView() {

        if (webView == null) {
            return;
        }
        AppNavigator.doWebviewSetting(webView.getSettings());
        webView.setDefaultHandler(new DefaultHandler());

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (loadFinished) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        loadFinished = true;
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // loadingView uses the same 100 threshold but never sets loadFinished, so without
                // a progressBar it keeps hiding and showing on every load.
                if (loadingView != null) {
                    if (newProgress == 100) {
                        loadingView.setVisibility(View.GONE);
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return false;
            }

            /**
             * 看视频，全屏功能
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            /**
             * 看视频，全屏功能
             */
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        bridgeSetup = new JsBridgeHandler();
        bridgeSetup.doInitBridgeSetting(webView, getActivity());

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is only attached to webView, so the cast holds.
                WebView view = (WebView) v;
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                // Unknown targets and text fields return false so the default long-press handling
                // still runs; every other type, including images, is consumed with true.
                switch (hitTestResult.getType()) {
                    case WebView.HitTestResult.UNKNOWN_TYPE:
                        // 未知类型
                        return false;
                    case WebView.HitTestResult.EDIT_TEXT_TYPE:
                        // 输入框
                        return false;
                    case WebView.HitTestResult.IMAGE_TYPE:
                        // 点击图片返回的文本路径
                        String url = hitTestResult.getExtra();
                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains("http://") || url.contains("https://")) {
                                GlideImageUtils.checkCanSaveHttpImg(getActivity(), url);
                            }
                        }
                        return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers, layout and parsing for all web views in the
            // process, which is why onResume resumes the timers before the view.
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
        }
    }

    /**
     * Must return a layout holding a FrameLayout with id web_container, because onCreateView adds
     * the web view to it without a null check.
     */
    public abstract View loadView(LayoutInflater inflater, ViewGroup container);
}
