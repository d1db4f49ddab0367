/*
 * Adapter for DownloadTaskListener in which every callback does nothing, so a subclass overrides
 * only the stages it reacts to; DownloadManager posts each call to the main thread.
 */
package com.zalralio.h_doctor.download;

/**
 * 下载回调，只需覆写关心的阶段
 */
public abstract class DownloadListener2 implements DownloadTaskListener {
    @Override
    public void onPrepare(DownloadTask task) {
    }

    @Override
    public void onStart(DownloadTask task) {
    }

    @Override
    public void onDownloading(DownloadTask task) {
    }

    @Override
    public void onPause(DownloadTask task) {
    }

    @Override
    public void onCancel(DownloadTask task) {
    }

    @Override
    public void onCompleted(DownloadTask task) {
    }

    @Override
    public void onError(DownloadTask task, int errorCode) {
    }
}
