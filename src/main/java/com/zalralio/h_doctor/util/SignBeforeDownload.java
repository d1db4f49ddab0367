/*
 * Continues the dealCert chain after a download. It opens the stamp-drawing page for the same
 * activity, slot and view, and SignDoneCallback reports success once the stamp is set.
 */
package com.zalralio.h_doctor.util;

class SignBeforeDownload implements CertHelper.DownloadListener2 {
    final CertStatusListener certStatusListener;

    SignBeforeDownload(CertStatusListener certStatusListener) {
        this.certStatusListener = certStatusListener;
    }

    @Override
    public void onDown() {
        CertHelper.goToSignNamePage(certStatusListener.queryCallback.activity, certStatusListener.queryCallback.certIndex,
                certStatusListener.queryCallback.view, new SignDoneCallback(this));
    }
}
