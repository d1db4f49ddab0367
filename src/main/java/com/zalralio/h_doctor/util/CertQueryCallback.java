/*
 * Handles the server user-info response for dealCert. When the response is acknowledged and
 * carries an openid, it runs checkCert for the stored slot. Its fields are read later by
 * CertStatusListener and the callbacks that listener creates.
 */
package com.zalralio.h_doctor.util;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoResponse;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import io.sentry.Sentry;

import org.json.JSONObject;

class CertQueryCallback implements OnHttpResultListener {
    final Activity activity;
    final int certIndex;
    final BridgeWebView view;
    final CertHelper.CertSuccessCallback callback;

    CertQueryCallback(Activity activity, int certIndex, BridgeWebView view, CertHelper.CertSuccessCallback callback) {
        this.activity = activity;
        this.certIndex = certIndex;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onResult(int status, String result, JSONObject obj) {
        // A non-zero status, a missing or non-zero ack, or an empty openid ends the chain with no
        // message, and the caller's callback is never called.
        if (status != 0) {
            return;
        }
        try {
            LYHGetUserYWXInfoResponse model = JSON.parseObject(result, LYHGetUserYWXInfoResponse.class);
            if (model == null || model.responseStatus == null || model.responseStatus.ack != 0) {
                return;
            }

            String openId = model.openid;
            if (StringUtils.isEmpty(openId)) {
                return;
            }
            CertHelper.checkCert(activity, certIndex, openId, new CertStatusListener(this, model));

        } catch (Exception e) {
            // An exception while parsing or inside checkCert is sent to Sentry with the raw
            // response text, and the caller's callback is not called.
            Sentry.captureMessage("YWX:医网信解析失败" + result);
        }


    }
}
