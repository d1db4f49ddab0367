/*
 * Continues the sign flow after a download started by UserInfoCallback. It opens the stamp-drawing
 * page for the same activity, slot and view. The callback passed is null, so nothing runs after
 * the stamp step.
 */
package com.zalralio.h_doctor.util;

class DownloadCallback implements CertHelper.DownloadListener2 {
    final UserInfoCallback userInfoCallback;

    DownloadCallback(UserInfoCallback userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    @Override
    public void onDown() {
        CertHelper.goToSignNamePage(userInfoCallback.signCallback.activity, userInfoCallback.signCallback.certIndex,
                userInfoCallback.signCallback.view, null);
    }
}
