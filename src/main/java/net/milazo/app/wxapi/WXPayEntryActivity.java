/*
 * Receives WeChat payment results. The IWXAPI created in onCreate decodes the launching intent,
 * and also any intent delivered later through onNewIntent, and calls back onResp. For a pay
 * response it shows a toast with the outcome, posts a RefreshOpenClassEvent on success, and then
 * finishes. Other responses and all requests are ignored.
 */
package net.milazo.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.RefreshOpenClassEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID, true);
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent and not the one that
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            int errorCode = baseResp.errCode;
            // Error codes other than 0, -1 and -2 show no toast but still finish the activity.
            if (errorCode == 0) {
                ToastUtils2.show(this, "支付成功");
                RefreshOpenClassEvent event = new RefreshOpenClassEvent();
                event.type = 3;
                // The static flag is cleared here, so classType 2 is reported for only one
                // successful payment and later ones report 1.
                if (AppConfig.isDownloading) {
                    event.classType = 2;
                    AppConfig.isDownloading = false;
                } else {
                    event.classType = 1;
                }
                EventBus.getDefault().post(event);
            } else if (errorCode == -1) {
                ToastUtils2.show(this, "支付出错:" + baseResp.errStr);
            } else if (errorCode == -2) {
                ToastUtils2.show(this, "支付已被取消");
            }
            finish();
        }
    }
}
