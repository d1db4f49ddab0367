/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers. See UploadManager for the storage.
 * The outcome of one upload: the storage's HTTP status (200 stored, 401 token not readable, 500
 * not written), or -2 when cancelled and -3 when the file can't be read; the error text otherwise.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    private final int statusCode;
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{status: " + statusCode + ", error: " + error + "}";
    }
}
