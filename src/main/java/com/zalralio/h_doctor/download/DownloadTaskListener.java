/*
 * Callbacks for each stage of a download, each receiving the task; DownloadManager calls them on
 * the main thread in the order prepare, start, downloading, then pause, completed or error.
 */
package com.zalralio.h_doctor.download;

/**
 * 下载任务各阶段的回调（在主线程）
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
