/*
 * A single shared instance receives the push SDK's results for tag, tag-check, alias and
 * mobile-number operations. Each callback builds a short label from the message and hands it to
 * one logging method, which writes a success or a failure line depending on the error code. The
 * Context parameters are not read.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.zalralio.h_doctor.util.LogUtils;

/**
 * Hears the push SDK's answers to tag, alias and mobile-number operations and logs each one,
 * error code 0 being success.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("tag check " + message.getTags(), message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    /**
     * Error code 0 is logged as success and any other code is logged with its value. Both lines
     * carry the message's sequence number.
     */
    private void log(String what, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtils.d(TAG, what + " set, sequence " + message.getSequence());
        } else {
            LogUtils.d(TAG, what + " failed, sequence " + message.getSequence() + ", error " + message.getErrorCode());
        }
    }
}
