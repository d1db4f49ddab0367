/*
 * Plain state of one download: the caller fills in id, url, directory and file name, while
 * DownloadManager writes the total, progress and status through package-private setters. Those
 * three fields are volatile because the download thread writes them and main-thread callbacks read
 * them.
 */
package com.zalralio.h_doctor.download;

/**
 * 一个下载任务：地址、保存位置、进度与状态
 */
public class DownloadTask {
    /**
     * Status values in the order a run moves through them; DownloadManager sets PAUSE, COMPLETED
     * and ERROR at the end of a run.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PREPARE = 1;
    public static final int STATUS_START = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_CANCEL = 7;

    private String id;
    private String url;
    private String saveDirPath;
    private String fileName;
    /**
     * Total size in bytes, written from the response length; it may hold -1 when the server gave
     * no length.
     */
    private volatile long toolSize;
    private volatile long completedSize;
    private volatile int downloadStatus = STATUS_INIT;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public void setSaveDirPath(String saveDirPath) {
        this.saveDirPath = saveDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** 文件总大小（字节），未知时为 0 */
    public long getToolSize() {
        return toolSize;
    }

    /**
     * Package-private: only DownloadManager changes size, progress and status.
     */
    void setToolSize(long toolSize) {
        this.toolSize = toolSize;
    }

    long getCompletedSize() {
        return completedSize;
    }

    void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    /** 已下载的百分比 0–100，总大小未知时为 0 */
    public float getPercent() {
        // Float division, for example 2500 of 10000 bytes gives 25.0; any total of 0 or below
        // gives 0.
        return toolSize <= 0 ? 0 : completedSize * 100f / toolSize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
