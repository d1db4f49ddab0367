/*
 * Handles the user-info response fetched by SignCallback. It takes the mobile number and starts a
 * certificate download for the same slot, after which DownloadCallback opens the stamp page.
 */
package com.zalralio.h_doctor.util;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoResponse;

import org.json.JSONObject;

class UserInfoCallback implements OnHttpResultListener {
    final SignCallback signCallback;

    UserInfoCallback(SignCallback signCallback) {
        this.signCallback = signCallback;
    }

    @Override
    public void onResult(int status, String result, JSONObject obj) {
        // A non-zero status, a missing or non-zero ack, or an empty mobile number ends the flow
        // with no message. Unlike CertQueryCallback, parsing here is not wrapped in a try.
        if (status != 0) {
            return;
        }
        LYHGetUserYWXInfoResponse response = JSON.parseObject(result, LYHGetUserYWXInfoResponse.class);
        if (response == null || response.responseStatus == null || response.responseStatus.ack != 0) {
            return;
        }
        String mobile = response.mobile;
        if (StringUtils.isEmpty(mobile)) {
            return;
        }
        // Skips the download when the signing activity no longer exists.
        if (!AppNavigator.isActivityExist(signCallback.activity)) {
            return;
        }

        CertHelper.downCert(signCallback.activity, signCallback.certIndex, signCallback.view, mobile,
                new DownloadCallback(this));
    }
}
