/*
 * Receives JPush callbacks and acts on only a few of them. Opening a notification reports it to
 * Sensors Data and to SensorsTrackFacade, reads a link from the notification extras and starts
 * JPushLoadActivity with it. Tag, alias, mobile-number and tag-check results go to the
 * TagAliasOperatorHelper singleton before the base receiver sees them. Custom messages,
 * multi-action buttons and the remaining callbacks are accepted but do nothing.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ui.JPushLoadActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    public MyJPushMessageReceiver() {
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // handleCustomMessage has an empty body, so custom messages have no effect.
        handleCustomMessage(context, customMessage);
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        // Stays null unless the extras parse as JSON and hold a link key.
        String link = null;

        if(context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras,
                    message.notificationTitle, message.notificationContent, null);

        }


        SensorsTrackFacade.getInstance().trackPushEvent(message);


        try {
            // getString throws JSONException when link is absent, so extras of {"id":1} leave link
            // null while {"link":"x"} yields "x". In either case the activity below is started.
            JSONObject object = new JSONObject(message.notificationExtras);

            link = object.getString("link");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, JPushLoadActivity.class);
        // JPushLoadActivity receives the link under jpush_link, possibly as null.
        intent.putExtra("jpush_link", link);

        ActivityUtils.startActivity(intent);
    }

    /* 多操作响应*/
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing action extra ends the method, and each recognised value leads to an empty
        // branch.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }
    }

    private void handleCustomMessage(Context context, CustomMessage message) {
    }


    /**
     * The arrival, dismissal, registration, connection and command callbacks are left empty, so
     * those events are ignored here.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each alias result before the base receiver does, and the three callbacks
        // below follow the same order.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }
}
