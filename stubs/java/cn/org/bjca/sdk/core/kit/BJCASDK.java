/*
 * Stand-in for the BJCA certificate SDK (BJCASDK), which no registry serves. There is no
 * certificate service here: no certificate is held, PIN exemption is off, there is no stamp, and
 * every operation (sign, user info, download, update, stamp drawing, certificate page) answers its
 * listener, on the main thread, with a failure status and message.
 */
package cn.org.bjca.sdk.core.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.values.EnvType;

import java.util.List;

public class BJCASDK {

    private static final BJCASDK INSTANCE = new BJCASDK();
    private static final String UNAVAILABLE = "{\"status\":\"-1\",\"message\":\"证书服务不可用\"}";

    private EnvType envType;
    private ActionbarBean actionbarBean;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    private static void fail(final YWXListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(UNAVAILABLE);
            }
        });
    }

    public void setServerUrl(EnvType envType) {
        this.envType = envType;
    }

    public void changeActionBar(ActionbarBean actionbarBean) {
        this.actionbarBean = actionbarBean;
    }

    public boolean isPinExempt(Context context) {
        return false;
    }

    public String getStampPic(Context context) {
        return "";
    }

    public void clearCert(Context context) {
    }

    public void keepPin(Context context, String clientId, int days, YWXListener listener) {
        fail(listener);
    }

    public void sign(Context context, String clientId, List<String> uniqueIds, YWXListener listener) {
        fail(listener);
    }

    public void getUserInfo(Context context, String clientId, YWXListener listener) {
        fail(listener);
    }

    public void showCertActivity(Context context, String clientId, YWXListener listener) {
        fail(listener);
    }

    public void certUpdate(Context context, String clientId, YWXListener listener) {
        fail(listener);
    }

    public void drawStamp(Context context, String clientId, YWXListener listener) {
        fail(listener);
    }

    public void certDown(Context context, String clientId, String phone, YWXListener listener) {
        fail(listener);
    }
}
