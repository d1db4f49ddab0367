/*
 * Connects the captcha page script to native code. Options stored by setOptions are serialized to
 * JSON, either on request through getOption or as a javascript: URL built by getOptionJsCode. Page
 * callbacks are forwarded to the CaptchaListener. setOptions must run before the page asks for
 * options, since getOptionString reads option fields directly. WebView calls the annotated methods
 * on its own background thread, not the UI thread.
 */
package com.aliyun.TigerTally.captcha.core;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

import org.json.JSONException;
import org.json.JSONObject;

public class TTJsBridge {
    private TTCaptcha.TTOption option;
    private CaptchaListener listener;

    private String getOptionString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hideError", option.hideError);
            // Null or empty strings become "", so the page always gets every key as a string.
            // hideError is put as-is.
            jsonObject.put("traceId", TextUtils.isEmpty(option.traceId) ? "" : option.traceId);
            jsonObject.put("language", TextUtils.isEmpty(option.language) ? "" : option.language);
            jsonObject.put("titleText", TextUtils.isEmpty(option.titleText) ? "" : option.titleText);
            jsonObject.put("descText", TextUtils.isEmpty(option.descText) ? "" : option.descText);
            jsonObject.put("slideColor", TextUtils.isEmpty(option.slideColor) ? "" : option.slideColor);
        } catch (JSONException e) {
            e.toString();
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public String getOption() {
        return getOptionString();
    }

    public String getOptionJsCode() {
        // quote turns the JSON text into a JavaScript string literal, so ttSetOption gets a
        // string, as in javascript:ttSetOption("{\"traceId\":\"\",...}").
        return "javascript:ttSetOption(" + JSONObject.quote(getOptionString()) + ")";
    }

    @JavascriptInterface
    public void onError(String message) {
        if (listener != null) {
            // Every error call reuses the same TTErrorCaptcha constant and overwrites its message
            // before passing it on.
            CaptchaError captchaError = CaptchaError.TTErrorCaptcha;
            captchaError.message = message;
            listener.error(captchaError);
        }
    }

    @JavascriptInterface
    public void onFailed(String ac) {
        if (listener != null) {
            listener.failed(ac);
        }
    }

    @JavascriptInterface
    public void onSuccess(String ac, String sessionId, String sign) {
        if (listener != null) {
            listener.success(ac, sessionId, sign);
        }
    }

    public void setOptions(TTCaptcha.TTOption option, CaptchaListener listener) {
        this.option = option;
        this.listener = listener;
    }
}
