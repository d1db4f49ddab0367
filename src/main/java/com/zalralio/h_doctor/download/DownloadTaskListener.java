package com.zalralio.h_doctor.download;

/**
 * Progress and result of one {@link DownloadTask}, called on the download thread.
 */
public interface DownloadTaskListener {
    void onPrepare(DownloadTask task);

    void onStart(DownloadTask task);

    void onDownloading(DownloadTask task);

    void onPause(DownloadTask task);

    void onCancel(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onError(DownloadTask task, int errorCode);
}
