/*
 * Last step of the stamp-only path in the dealCert chain. Once the stamp is set, it calls the
 * caller's success callback if one was given.
 */
package com.zalralio.h_doctor.util;

class SignedCallback implements CertHelper.SignSuccessCallback {
    final CertStatusListener certStatusListener;

    SignedCallback(CertStatusListener certStatusListener) {
        this.certStatusListener = certStatusListener;
    }

    @Override
    public void onsuccess() {
        if (certStatusListener.queryCallback.callback != null) {
            certStatusListener.queryCallback.callback.success();
        }
    }
}
