/*
 * Cancellation signal for a Qiniu upload; isCancelled always answers false, so a started upload
 * runs until it ends.
 */
package com.zalralio.h_doctor.ui;

import com.qiniu.android.storage.UpCancellationSignal;

/**
 * Uploads are never cancelled from this side.
 */
class PicUploadCancelChecker implements UpCancellationSignal {
    final ModifyCaseReportActivity activity;

    PicUploadCancelChecker(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
