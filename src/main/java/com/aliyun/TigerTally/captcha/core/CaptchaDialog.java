/*
 * Hosts a CaptchaWebView in a Dialog and shows either inline HTML from B.genericNt7(1) or
 * option.customUri. The page reaches a TTJsBridge under the name "TTJsBridge", so page script can
 * read the options and report results to the listener. The constructor starts loading before the
 * dialog is shown, onCreate sizes the view to the screen, and dismiss destroys the WebView.
 */
package com.aliyun.TigerTally.captcha.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;
import com.aliyun.TigerTally.t.B;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import res.R;

/**
 * TTCaptcha dialog
 */
public final class CaptchaDialog extends Dialog {
    private final CaptchaWebView webView;
    private final TTCaptcha.TTOption option;

    @SuppressLint("AddJavascriptInterface")
    public CaptchaDialog(Context context, TTCaptcha.TTOption option, CaptchaListener listener) {
        super(context);
        this.option = option;
        TTJsBridge jsBridge = new TTJsBridge();
        jsBridge.setOptions(option, listener);
        this.webView = new CaptchaWebView(context, listener);
        // A null or empty customUri selects the built-in HTML, loaded with a null base URL.
        if (option.customUri == null || option.customUri.isEmpty()) {
            String htmlSrc = B.genericNt7(1);
            JSHookAop.loadDataWithBaseURL(this.webView, null, htmlSrc, "text/html; charset=UTF-8", null, null);
            this.webView.loadDataWithBaseURL(null, htmlSrc, "text/html; charset=UTF-8", null, null);
        } else {
            JSHookAop.loadUrl(this.webView, option.customUri);
            this.webView.loadUrl(option.customUri);
        }
        // The bridge and the WebView hold the same listener, so page callbacks and WebView events
        // reach one receiver.
        this.webView.addJavascriptInterface(jsBridge, "TTJsBridge");
        this.webView.buildLayer();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The destroy is posted to the WebView's message queue, so it runs after the current
        // dismiss work has finished rather than inside it.
        webView.post(new Runnable() {
            @Override
            public final void run() {
                webView.destroy();
            }
        });
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android throws if requestWindowFeature comes after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(webView);
        this.getWindow().setBackgroundDrawableResource(R.drawable.ali_tt_dialog_bg);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // These params are non-null because setContentView just attached the view with
        // match-parent params.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // The width is 90% of the shorter screen side. For example, 1080x2340 portrait and
        // 2340x1080 landscape both give 972 px.
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
        } else {
            layoutParams.width = (int) (displayMetrics.heightPixels * 0.9);
        }
        // A trace id adds room: 215dp instead of 190dp, which is 645 or 570 px at density 3.0.
        if (option.traceId != null && option.traceId.length() > 0) {
            layoutParams.height = (int) (215 * displayMetrics.density);
        } else {
            layoutParams.height = (int) (190 * displayMetrics.density);
        }
        webView.setLayoutParams(layoutParams);
    }
}
