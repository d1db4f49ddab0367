/*
 * Handles the completion of uploads that share one handler and one path list. Each success adds
 * its key and advances the activity's uploadCount. A failure resets the count, drops all collected
 * keys and shows a toast.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One of the pictures uploaded together by uploadPics is up: keeps its key; the count wraps to
 * 0 when all paths are done.
 */
class UploadCompleteHandler implements UpCompletionHandler {
    final ModifyCaseReportActivity activity;
    final ArrayList<String> paths;

    UploadCompleteHandler(ModifyCaseReportActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // Stores the key given to the callback; the response body is not read.
            activity.picUrls.add(key);
            activity.uploadCount++;
            // With 3 paths the count goes 1, 2, then 3, which closes the dialog and resets the
            // count to 0 for the next batch.
            if (activity.uploadCount >= paths.size()) {
                activity.uploadCount = 0;
                activity.loadingDialog.dismiss();
            }
        } else {
            activity.uploadCount = 0;
            // Keys from earlier successes are dropped too, so a failure leaves no partial set
            // behind.
            activity.picUrls.clear();
            activity.loadingDialog.dismiss();
            ToastUtils2.show(activity, "上传失败");
        }
    }
}
