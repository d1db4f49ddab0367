/*
 * Receives push-service broadcasts and branches on the intent action. Custom messages are logged
 * and rebroadcast inside the app through sendMessageBroadcast. When a notification is opened, its
 * "link" extra is handed to AppNavigator.dealWithUrl. The other actions are only logged or read.
 * Every onReceive call first reports the intent to the analytics helper. bundleToString renders a
 * bundle's extras as text, reading each known key with its own typed getter and expanding the JSON
 * extra into one line per field.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送消息接收器。
 */
@Deprecated
public class MyReceiver extends BroadcastReceiver {

    /**
     * Tag shared by the LogUtils calls in this receiver.
     */
    private static final String logTag = "JPush";

    /**
     * Emits one "\nkey:..., value:..." line per bundle key, using getInt or getBoolean for keys
     * that hold those types instead of getString.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An absent or empty extra adds nothing for that key and is not parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    // Each JSON field becomes its own line under the EXTRA key. For example,
                    // {"link":"x","id":3} yields the lines "[link - x]" and "[id - 3]". Malformed
                    // JSON adds no lines.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                // Every other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics SDK sees the broadcast before any branch below runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        // Only one branch runs per call, chosen by an exact match on the action string. Unmatched
        // actions reach the final log line.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            // Custom messages are logged and then passed on to in-app listeners.
            LogUtils.d(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            sendMessageBroadcast(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(logTag, "[MyReceiver] 接收到推送下来的通知");
            LogUtils.d(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            //处理通知附带的链接
            String url = null;
            try {
                // If the extra is missing, empty, malformed or lacks "link", the catch leaves url
                // null. That null is still passed to dealWithUrl below.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", ""));
                url = json.getString("link");
            } catch (JSONException e) {
                e.printStackTrace();
                String errorMessage = "极光，用户打开通知后出异常: " + e.toString();
            }
            try {
                // Any exception from navigation is caught here, so it does not leave onReceive.
                AppNavigator.dealWithUrl(context, url);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            LogUtils.d(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

            // A missing extra reads as false, that is, disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            String connectionMessage = "[MyReceiver]" + intent.getAction() + " connected state change to " + connected;

        } else {
            // Actions with no branch above are only logged.
            LogUtils.d(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }



    /**
     * 发送消息给应用，需要应用端进行动态注册监听此广播，并处理消息注册
     */
    private void sendMessageBroadcast(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        // The action string is what in-app listeners must register for. setPackage limits delivery
        // to this app's own package.
        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("pushMsg", message);
        // "pushExtras" is attached only when the extra is valid JSON with at least one field. With
        // "{}" or malformed text it is omitted, but the broadcast is still sent.
        if (!StringUtils.isEmpty(extraJson)) {
            try {
                JSONObject extraJsonObject = new JSONObject(extraJson);
                if (extraJsonObject.length() > 0) {
                    msgIntent.putExtra("pushExtras", extraJson);
                }
            } catch (JSONException e) {

            }

        }
        context.sendBroadcast(msgIntent);

    }
}
