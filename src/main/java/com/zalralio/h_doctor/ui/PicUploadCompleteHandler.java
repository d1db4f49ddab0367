package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * One picture of the chain is up: keeps its stored key, asks a token for the next one, and
 * after the last one saves the note (add for action 1, else modify). A failure ends the chain.
 */
class PicUploadCompleteHandler implements UpCompletionHandler {
    final ModifyCaseReportActivity activity;
    final int num;

    PicUploadCompleteHandler(ModifyCaseReportActivity activity, int num) {
        this.activity = activity;
        this.num = num;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            activity.picUrls.add(response.optString("qiniuKey"));
            activity.uploadCount++;
            if (activity.uploadCount < activity.selectedPaths.size()) {
                activity.getQiNiuUpLoadTokenRequest(3, num + 1, "");
            } else {
                activity.uploadCount = 0;
                activity.loadingDialog.dismiss();
                activity.editProgressNoteRequest(activity.action == 1 ? 1 : 3);
            }
        } else {
            activity.uploadCount = 0;
            activity.picUrls.clear();
            activity.loadingDialog.dismiss();
            ToastUtils2.show(activity, "上传失败");
        }
    }
}
