/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): the uploader. Nothing is sent to the storage service: an upload reports a failure to its result listener.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoUploader {

    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        final PLUploadResultListener listener = resultListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadVideoFailed(PLShortVideoRecorder.ERROR_NOT_AVAILABLE, "upload service not available");
            }
        });
    }
}
