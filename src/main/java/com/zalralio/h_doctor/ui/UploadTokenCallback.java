/*
 * Handles the reply to an upload-token request for one picture index. On ack 0 it shows the
 * loading dialog and passes the token, the key and the index to uploadPic. On ack 1 with errorcode
 * 12 it posts SilenceLoginEvent, and other replies and failed requests are dropped.
 */
package com.zalralio.h_doctor.ui;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

/**
 * A token for the picture at index num of selectedPaths; starts its upload.
 */
class UploadTokenCallback implements OnHttpResultListener {
    final ModifyCaseReportActivity activity;
    /**
     * Index of the picture the token belongs to, handed on to uploadPic unchanged.
     */
    final int num;

    UploadTokenCallback(ModifyCaseReportActivity activity, int num) {
        this.activity = activity;
        this.num = num;
    }

    @Override
    public void onResult(int status, String body, JSONObject extra) {
        if (status != 0) {
            return;
        }
        LYHGetQiNiuUpLoadTokenResponse result = JSON.parseObject(body, LYHGetQiNiuUpLoadTokenResponse.class);
        if (result.responseStatus.ack == 0) {
            // A finishing screen starts no upload and shows no dialog.
            if (activity.isFinishing()) {
                return;
            }
            activity.loadingDialog.show();
            activity.uploadPic(result.token, result.qiniuKey, num);
        } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
            EventBus.getDefault().post(new SilenceLoginEvent());
        }
    }
}
