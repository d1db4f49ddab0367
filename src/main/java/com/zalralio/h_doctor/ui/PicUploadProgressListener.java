/*
 * Puts the current picture number and percent into the activity's loading dialog on each progress
 * callback from the upload SDK.
 */
package com.zalralio.h_doctor.ui;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * Shows which picture is uploading and how far, e.g. "正在上传第2张 42%".
 */
class PicUploadProgressListener implements UpProgressHandler {
    final ModifyCaseReportActivity activity;

    PicUploadProgressListener(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void progress(String key, double percent) {
        // uploadCount counts finished pictures from 0, so 1 means the second one; a percent of
        // 0.425 truncates to 42.
        activity.loadingDialog.setText("正在上传第" + (activity.uploadCount + 1) + "张 " + (int) (percent * 100) + "%");
    }
}
