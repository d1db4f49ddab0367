/*
 * Handles the SDK sign result. On success it shows a loading dialog, asks AppNavigator for the URL
 * of a page chosen by signType, and after five seconds opens that URL and finishes the activity. A
 * status that calls for a download fetches user info through UserInfoCallback and then downloads.
 * A status that calls for renewal runs updateCert. Any other status shows the SDK message.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Timer;
import java.util.TimerTask;

class SignCallback implements YWXListener {
    final Activity activity;
    final BridgeWebView view;
    final int signType;
    final long timestamp;
     final int certIndex;

    SignCallback(Activity activity, BridgeWebView view, int signType, long timestamp, int certIndex) {
        this.activity = activity;
        this.view = view;
        this.signType = signType;
        this.timestamp = timestamp;
        this.certIndex = certIndex;
    }

    @Override
    public void callback(String json) {//签名结果
        // Stops before touching the web view or showing anything if the activity is gone.
        if (!AppNavigator.isActivityExist(activity)) {
            return;
        }
        if (view != null) {
            view.callHandler("willAppear", "11", new CallBackFunction() {
                @Override
                public void onCallBack(final String data) {
                }
            });
        }
        // A result that parses to null ends handling with no message.
        ResultBean model = JSON.parseObject(json, ResultBean.class);
        if (model == null) {
            return;
        }
        String status = model.getStatus();
        if (TextUtils.equals(status, "0")) {//签名成功
            final LoadingDialog dialog;
            if (AppNavigator.isActivityExist(activity)) {
                dialog = new LoadingDialog(activity);
                dialog.setText("签名中，请耐心等待...");
                dialog.show();
            } else {
                dialog = null;
            }
            // signType 1 and any value other than 2 keep page 101; signType 2 uses 124.
            int page = 101;
            if (signType == 1) {
                page = 101;
            } else if (signType == 2) {
                page = 124;
            }

            AppNavigator.jumpWebDestPage(activity, page, new AppNavigator.UrlCallback() {
                @Override
                public void getUrl(final String url) {
                    // An empty URL dismisses the dialog and stops, so nothing is opened and the
                    // activity stays.
                    if (StringUtils.isEmpty(url)) {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            String message = e.toString();
                        }
                        return;
                    }
                    // The task runs once, 5000 ms later. It cancels its own timer, then acts only
                    // if the activity still exists.
                    final Timer timer = new Timer();
                    final TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            if (AppNavigator.isActivityExist(activity)) {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    String message = e.toString();
                                }
                                // The URL gets the timestamp with a different shape per type. For
                                // url "abc" and timestamp 1700, type 1 opens "abc/1700/0" and type
                                // 2 opens "abc1700/0/0". Any other type opens nothing but still
                                // finishes the activity.
                                if (signType == 1) {
                                    AppNavigator.goWebPage(activity, url + "/" + timestamp + "/0", true);
                                } else if (signType == 2) {
                                    AppNavigator.goWebPage(activity, url + timestamp + "/0/0", true);
                                }
                                if (activity != null && !activity.isFinishing()
                                        && !activity.isDestroyed()) {
                                    activity.finish();
                                }
                            }
                        }
                    };
                    timer.schedule(timerTask, 5000);
                }
            });
        } else if (TextUtils.equals(status, "002x039")) {//先下载证书
            // Fetches the user's info so that UserInfoCallback can download with the mobile
            // number. After that download, only the stamp page follows.
            LYHRequest request = new LYHGetUserYWXInfoRequest();
            request.head = AppNavigator.getHead();
            HttpsRequestUtils.postJson(request, new UserInfoCallback(this));
        } else if (TextUtils.equals(status, "004x030")) {//更新证书
            CertHelper.updateCert(activity, certIndex);
        } else {
            // An empty SDK message means no toast.
            String msg = model.getMessage();
            if (!StringUtils.isEmpty(msg)) {
                ToastUtils2.show(activity, msg);
            }
        }
    }
}
