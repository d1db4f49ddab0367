/*
 * Hostname verifier that rejects a null or empty hostname and otherwise defers to OkHttp's
 * standard verifier, shared as one instance.
 */
package com.zalralio.h_doctor.net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpsHostnameVerifier implements HostnameVerifier {

    public static HttpsHostnameVerifier getInstance() {
        return HttpsHostnameVerifierInner.INSTANCE;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
    }

    /**
     * The holder class is loaded, and INSTANCE created, only on the first getInstance call.
     */
    private static class HttpsHostnameVerifierInner {
        static final HttpsHostnameVerifier INSTANCE = new HttpsHostnameVerifier();
    }
}
