/*
 * Handles JPush callbacks for the app. When a notification is tapped, the push event is recorded
 * through SensorsTrackFacade, and the "link" field is read from the notification's extras JSON.
 * JPushLoadActivity is then started with that link as the "jpush_link" extra. Tag, check-tag,
 * alias and mobile-number operation results go to the TagAliasOperatorHelper singleton before the
 * base class handles them. Custom messages are passed to processCustomMessage.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ui.JPushLoadActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编写一个类继承于 JPushMessageService ，重写 JPushMessageService 中的方法接收指定信息。
 */
public class MyJPushMessageService extends JPushMessageService {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        new StringBuilder().append("[onMessage] ").append(customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageOpened] ").append(notificationMessage);
        // The push is tracked before the extras are parsed, so it is recorded even when the extras
        // are malformed.
        SensorsTrackFacade.getInstance().trackPushEvent(notificationMessage);
        // link stays null when parsing fails. For example, extras {"link":"a"} give "a", while {}
        // makes getString throw JSONException and leaves link null.
        String link = null;
        try {
            JSONObject extra = new JSONObject(notificationMessage.notificationExtras);
            link = extra.getString("link");
        } catch (JSONException e) {
            e.printStackTrace();
            new StringBuilder().append("极光，用户打开通知后出异常: ").append(e.toString());
        }

        // The activity is started whether or not parsing succeeded, so JPushLoadActivity can
        // receive a null jpush_link.
        Intent intent = new Intent(context, JPushLoadActivity.class);
        intent.putExtra("jpush_link", link);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // The action extra is null when the tapped action carried none, and nothing further
        // happens in that case.
        if (nActionExtra == null) {
            return;
        }
        if (!nActionExtra.equals("my_extra1") && !nActionExtra.equals("my_extra2")) {
            nActionExtra.equals("my_extra3");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageArrived] ").append(notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageDismiss] ").append(notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        new StringBuilder().append("[onRegister] ").append(s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        new StringBuilder().append("[onConnected] ").append(b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        new StringBuilder().append("[onCommandResult] ").append(cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result first, and only then does the base JPush handling run.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the order is reversed: the base class handles the settings check before the state
        // and source values are formatted.
        super.onNotificationSettingsCheck(context, isOn, source);
        new StringBuilder().append("[onNotificationSettingsCheck] isOn:").append(isOn).append(",source:").append(source);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }
}
