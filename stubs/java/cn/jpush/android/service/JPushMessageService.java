// Stand-in for the JPush SDK (push), which no registry serves: the service an app extends to hear of messages;
// with no push service nothing ever arrives.
package cn.jpush.android.service;

import android.app.Service;
import android.os.IBinder;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * onBind returns null and every callback is empty, so a subclass gets only what it overrides; no
 * shown code calls these callbacks.
 */
public abstract class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessage(Context context, CustomMessage customMessage) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}
    public void onCommandResult(Context context, CmdMessage cmdMessage) {}
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {}
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {}
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {}
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {}
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}
    public void onMultiActionClicked(Context context, Intent intent) {}
    public void onRegister(Context context, String registrationId) {}
    public void onConnected(Context context, boolean isConnected) {}
}
