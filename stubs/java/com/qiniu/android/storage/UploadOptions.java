/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers. See UploadManager for the storage.
 * The progress handler and cancellation signal of one upload; the callers pass no custom
 * parameters, mime type or CRC check (null, null, false), which are accepted and not used.
 */
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
