/*
 * Small working replacement for the Qiniu storage SDK (com.qiniu:qiniu-android-sdk), whose cloud
 * hosts can't be reached here; written from the app's callers. See UploadManager for the storage.
 * Asked before each chunk is stored; true stops the upload, which then answers "cancelled".
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
