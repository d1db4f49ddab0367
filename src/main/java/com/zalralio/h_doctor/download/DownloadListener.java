package com.zalralio.h_doctor.download;

/**
 * 下载回调，同 DownloadTaskListener
 */
public interface DownloadListener extends DownloadTaskListener {
}
