/*
 * Turns a checkCert status into the next step of the dealCert chain: download, stamp setup or
 * direct success. It keeps the server response so the download can use its mobile number.
 */
package com.zalralio.h_doctor.util;

import com.zalralio.h_doctor.models.LYHGetUserYWXInfoResponse;

class CertStatusListener implements CertHelper.CertListener {
    final CertQueryCallback queryCallback;
    final LYHGetUserYWXInfoResponse response;

    CertStatusListener(CertQueryCallback queryCallback, LYHGetUserYWXInfoResponse response) {
        this.queryCallback = queryCallback;
        this.response = response;
    }

    @Override
    public void onListen(int status, int expiredDays) {
        // A foreign certificate and a missing one are handled the same way, by downloading again
        // with the mobile number from the server response. An empty number shows a toast and
        // stops.
        if (status == 1//证书所属用户与当前用户不相符
                || status == 0) {//未下载证书
            if (StringUtils.isEmpty(response.mobile)) {
                ToastUtils2.show(queryCallback.activity, "没有在医网信绑定手机号");
                return;
            }
            ToastUtils2.show(queryCallback.activity, "请下载证书");
            CertHelper.downCert(queryCallback.activity, queryCallback.certIndex, queryCallback.view, response.mobile,
                    new SignBeforeDownload(this));
        } else if (status == 2) {//未设置签章
            ToastUtils2.show(queryCallback.activity, "请设置个人签章");
            // SignedCallback reports success once the stamp is set.
            CertHelper.goToSignNamePage(queryCallback.activity, queryCallback.certIndex, queryCallback.view,
                    new SignedCallback(this));
        } else if (status == 3//可用
                || status == 4) {//可用且需显示提示
            // Status 4 is treated like 3, and expiredDays is not used here. Any other status value
            // does nothing.
            if (queryCallback.callback != null) {
                queryCallback.callback.success();
            }
        }
    }
}
