/*
 * Wraps the BJCA signing SDK for two certificate slots, indices 0 and 1, each mapped to a client
 * id, and keeps a per-slot "downloaded" flag in shared preferences. Every public entry point
 * except showoSignPic first calls showUpdateTip and only shows a toast for an index above
 * maxSupportedVersion. dealCert starts the readiness chain: server user info, then checkCert, then
 * download or stamp setup through the listener classes. sign runs PIN handling and then the SDK
 * sign, whose result SignCallback handles. The SDK answers asynchronously, so callers learn
 * outcomes only through the listener interfaces declared at the end.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.YWXCertInfoBean;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CertHelper {

    /**
     * Highest slot index the helpers accept. The cleanup loop in downCert also uses it and clears
     * flags for indices 0 through this value.
     */
    public static int maxSupportedVersion = 1;//最大支持版本
    /**
     * The client ids are picked once, when the class loads: AppConfig.logLevel 3 selects one pair
     * and any other level selects the other pair.
     */
    public static String primaryClientId = AppConfig.logLevel == 3 ? "YWX_CLIENT_ID_1" : "YWX_CLIENT_ID_2";
    public static String secondaryClientId = AppConfig.logLevel == 3 ? "YWX_CLIENT_ID_3" : "YWX_CLIENT_ID_4";
    /**
     * Slot indices that match the cases in getClientId.
     */
    public static int firstIndex = 0;
    public static int secondIndex = 1;

    public static String defaultValue = "";

    /**
     * Maps a slot index to its client id. 1 gives the secondary id, while 0 and every other value
     * give the primary id, so a negative index, which passes showUpdateTip, signs with the primary
     * id.
     */
    public static String getClientId(int pos) {
        switch (pos) {
            case 0:
                return primaryClientId;
            case 1:
                return secondaryClientId;
            default:
                return primaryClientId;
        }
    }

    public static String appVersionName = "9.4.2";
    public static String appVersionCode = "252";

    /**
     * A true result means the index is unsupported. With maxSupportedVersion 1, indices 0 and 1
     * return false and 2 returns true, which makes every caller show a toast and return.
     */
    public static boolean showUpdateTip(int current) {//是否显示提示
        return current > maxSupportedVersion;
    }

    public static String unsupportedVersionTip = "当前版本不支持，请去应用市场升级新版App";

    /**
     * Signs the given list through the SDK. If PIN exemption is already on, signing starts at
     * once. Otherwise keepPin runs first, so in both paths the sign step comes after the PIN step.
     */
    public static void sign(final Activity activity, int domainId,
                            final BridgeWebView view, List<String> url, final long timestamp, final int signType) {
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        if (BJCASDK.getInstance().isPinExempt(activity)) {//已经开启免密
            startSign(activity, domainId, view, url, timestamp, signType);
        } else {
            // The callback starts signing for every keepPin result, because the returned JSON is
            // never read.
            BJCASDK.getInstance().keepPin(activity, getClientId(domainId), 30, new YWXListener() {
                @Override
                public void callback(String json) {
                    startSign(activity, domainId, view, url, timestamp, signType);
                }
            });
        }
    }

    private static void startSign(final Activity activity, int domainId, final BridgeWebView view,
                                  List<String> url, final long timestamp, final int signType) {
        // Checks the index again before the SDK sign call, then gives the timestamp, signType and
        // index to SignCallback, which handles the result.
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        BJCASDK.getInstance().sign(activity, getClientId(domainId), url,
                new SignCallback(activity, view, signType, timestamp, domainId));
    }

    public static void checkCert(final Context activity, final int domainId, final String openId, final CertListener listener) {
        // Reports a slot's state through listener.onListen(status, days). The statuses are 0 for
        // no usable certificate, 1 for a certificate owned by a different openId, 2 for no stamp,
        // 3 for usable and 4 for usable but inside the update-tip window. With a null listener
        // nothing happens after the index check. If the local flag says no download happened,
        // status 0 is reported without asking the SDK.
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        boolean isExist = CertHelper.isCertExist(domainId);
        if (listener != null) {
            if (isExist) {
                String clientId = getClientId(domainId);
                // The SDK supplies its own certificate details. The local preference flag only
                // decides whether to ask it.
                BJCASDK.getInstance().getUserInfo(activity, clientId, new YWXListener() {
                    //获取证书信息
                    @Override
                    public void callback(String json) {
                        if (!StringUtils.isEmpty(json)) {
                            YWXCertInfoBean certSrcModel = JSON.parseObject(json, YWXCertInfoBean.class);
                            String status = certSrcModel.status;
                            if (TextUtils.equals(status, "0")) {//已下载证书
                                // The owner check comes before the stamp check, so a foreign
                                // certificate reports 1 even when no stamp is set.
                                if (!TextUtils.equals(certSrcModel.openId, openId)) {//证书所属用户与当前用户不相符
                                    listener.onListen(1, 0);
                                    return;
                                }
                                String signPic = BJCASDK.getInstance().getStampPic(activity);
                                if (StringUtils.isEmpty(signPic)) {//未设置签章
                                    listener.onListen(2, 0);
                                } else {
                                    String endTime = certSrcModel.endTime;
                                    long endTimeInSec = DateUtil.getSecFromYYMMddHHmmss(endTime);
                                    long sec = System.currentTimeMillis() / 1000;
                                    // Whole days left, truncated by integer division. An end time
                                    // 10 days and 5 hours away gives 10, and with certUpdateTipDay
                                    // 30 the check 30 >= 10 reports status 4 with 10. An end time
                                    // already past gives zero or a negative count, which also
                                    // reports 4 whenever certUpdateTipDay is zero or more.
                                    long days = (endTimeInSec - sec) / (60 * 60 * 24);
                                    int ret = (int) days;
                                    if (certSrcModel.certUpdateTipDay >= ret) {//显示更新提示
                                        listener.onListen(4, ret);
                                    } else {
                                        listener.onListen(3, 0);
                                    }
                                }
                            } else {
                                // Any SDK status other than "0" clears the SDK certificate and
                                // resets the local flag. The next isCertExist then returns false
                                // and status 0 is reported.
                                BJCASDK.getInstance().clearCert(activity);
                                String spName = CertHelper.getCertSpName(domainId);
                                if (!StringUtils.isEmpty(spName)) {
                                    SpUtil.putBoolean(spName, false);
                                }
                                listener.onListen(0, 0);
                            }
                        } else {
                            listener.onListen(0, 0);
                        }
                    }
                });
            } else {
                listener.onListen(0, 0);
            }
        }
    }

    /**
     * 证书相关
     */
    public static void dealCert(final Activity activity, final int domainId, final BridgeWebView view, final CertSuccessCallback callback) {
        // Starts the readiness chain. CertQueryCallback takes the openid from the server response
        // and calls checkCert, and CertStatusListener then leads to download, stamp setup or
        // success. callback.success() is reached only when the chain ends with a downloaded
        // certificate and a set stamp.
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        LYHRequest request = new LYHGetUserYWXInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new CertQueryCallback(activity, domainId, view, callback));
    }

    /*
     查看证书详情
     */
    public static void showoSignPic(Activity activity, int domainId) {
        // Styles the SDK action bar and then opens its certificate detail screen. This method
        // skips the index check and ignores the result.
        ActionbarBean actionbarBean = new ActionbarBean("#ffffff", "#ffffff", R.mipmap.ic_back_8_1, "证书详情", "#4256F2");
        actionbarBean.setActionBarColor("#ffffff");
        actionbarBean.setBackIcon(R.mipmap.ic_back_8_1);
        actionbarBean.setStatusBarColor("#ffffff");

        BJCASDK.getInstance().changeActionBar(actionbarBean);
        BJCASDK.getInstance().showCertActivity(activity, getClientId(domainId), new YWXListener() {//查看证书
            @Override
            public void callback(String json) {
            }
        });
    }

    /**
     * Asks the SDK to renew the slot's certificate. The result is shown as a toast only while the
     * activity still exists. A JSON error, such as a missing "message" key on failure, is caught
     * and printed.
     */
    public static void updateCert(final Activity activity, int domainId) {//更新证书
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        BJCASDK.getInstance().certUpdate(activity, getClientId(domainId), new YWXListener() {
            @Override
            public void callback(String json) {
                try {
                    if (!AppNavigator.isActivityExist(activity)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    if (TextUtils.equals(status, "0")) {
                        ToastUtils2.show(activity, "已更新证书!");
                    } else {
                        String message = jsonObject.getString("message");
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils2.show(activity, message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the SDK stamp-drawing screen for the slot. callback may be null; it is called only
     * after a "0" status.
     */
    public static void goToSignNamePage(final Activity activity, int domainId, final BridgeWebView view, final SignSuccessCallback callback) {//签名
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        BJCASDK.getInstance().drawStamp(activity, getClientId(domainId), new YWXListener() {
            @Override
            public void callback(String json) {
                if (view != null) {
                    // Tells the page in the web view that it is shown again. The reply is ignored.
                    view.callHandler("willAppear", "11", new CallBackFunction() {
                        @Override
                        public void onCallBack(final String data) {
                        }
                    });
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // "message" is read before the status check. A result without that key throws
                    // JSONException, and then neither the toast nor the callback runs, even on
                    // success.
                    String message = jsonObject.getString("message");
                    if (TextUtils.equals(status, "0")) {
                        ToastUtils2.show(activity, "成功设置签章!");
                        if (callback != null) {
                            callback.onsuccess();
                        }
                    } else {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils2.show(activity, message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 证书下载操作
     *
     * @param phone 手机号
     */
    public static void downCert(final Activity activity, final int domainId, final BridgeWebView view, String phone, final DownloadListener2 listener) {//证书下载
        if (showUpdateTip(domainId)) {//显示更新提示
            ToastUtils.showLong(unsupportedVersionTip);
            return;
        }
        // The phone number comes from the server user info. An empty number stops the download
        // after a toast.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils2.show(activity, "请传入手机号");
            return;
        }


        BJCASDK.getInstance().certDown(activity, getClientId(domainId), phone, new YWXListener() {
            @Override
            public void callback(String json) {
                if (view != null) {
                    view.callHandler("willAppear", "11", new CallBackFunction() {
                        @Override
                        public void onCallBack(final String data) {
                        }
                    });
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // The "downloaded" flag is written only when AppConfig.appSecret is non-empty,
                    // because getCertSpName returns null otherwise. The toast and listener still
                    // run either way.
                    if (TextUtils.equals(status, "0")) {
                        String spName = getCertSpName(domainId);
                        if (!StringUtils.isEmpty(spName)) {
                            SpUtil.putBoolean(spName, true);

                            //下载用户变化时,清除上一用户的证书下载标记
                            String userId = SpUtil.getString("YwxCert_DownLoad_UserId");
                            if (!StringUtils.isEmpty(userId) && !TextUtils.equals(userId, AppConfig.appSecret)) {
                                for (int i = 0; i < maxSupportedVersion + 1; i++) {
                                    SpUtil.putBoolean(getCertSpName(i, userId), false);
                                }
                            }
                            SpUtil.putString("YwxCert_DownLoad_UserId", AppConfig.appSecret);
                        }
                        ToastUtils2.show(activity, "已下载证书!");
                        if (listener != null) {
                            listener.onDown();
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils2.show(activity, message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads only the local flag, not the SDK. With an empty appSecret it returns false without
     * reading preferences.
     */
    public static boolean isCertExist(int domainId) {
        String spName = getCertSpName(domainId);
        if (!StringUtils.isEmpty(spName)) {
            boolean bool = SpUtil.getBoolean(spName);
            return bool;
        }
        return false;
    }

    /**
     * Preference key for the current appSecret, or null when appSecret is empty. Callers skip
     * preference writes on null.
     */
    public static String getCertSpName(int domainId) {
        if (!StringUtils.isEmpty(AppConfig.appSecret)) {
            return getCertSpName(domainId, AppConfig.appSecret);
        }
        return null;
    }

    public static String getCertSpName(int domainId, String appSecret) {
        // For example, domainId 1 and "abc" give "YwxCert_DownLoad_Platform_1_abc".
        return "YwxCert_DownLoad_Platform_" + domainId + "_" + appSecret;
    }

    /**
     * status uses the codes described at checkCert. expiredDays carries the day count only with
     * status 4; every other status passes 0.
     */
    public interface CertListener {
        void onListen(int status, int expiredDays);//证书到期天数
    }

    /**
     * Called after the SDK reports a successful download, once the flag and the toast are done.
     */
    public interface DownloadListener2 {
        void onDown();
    }
    /**
     * 证书可用时回调
     */
    public interface CertSuccessCallback {
        void success();
    }

    /**
     * Called only after the stamp is set with status "0".
     */
    public interface SignSuccessCallback {
        void onsuccess();
    }
}
