/*
 * Last step of the download path in the dealCert chain. Once the stamp is set, it calls the
 * caller's success callback through the stored chain of objects, if that callback exists.
 */
package com.zalralio.h_doctor.util;

class SignDoneCallback implements CertHelper.SignSuccessCallback {
    final SignBeforeDownload signBeforeDownload;

    SignDoneCallback(SignBeforeDownload signBeforeDownload) {
        this.signBeforeDownload = signBeforeDownload;
    }

    @Override
    public void onsuccess() {
        if (signBeforeDownload.certStatusListener.queryCallback.callback != null) {
            signBeforeDownload.certStatusListener.queryCallback.callback.success();
        }
    }
}
