/*
 * Turns broadcasts about closing system dialogs into app events. When the reason extra reports the
 * home key, the fs_gesture reason or the recent-apps key, it posts a GoHomeEvent on the default
 * EventBus for subscribers. Lock and assist reasons, any other reason and any other action post
 * nothing.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalralio.h_doctor.bean.GoHomeEvent;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    private static final String EXTRA_REASON = "reason";

    private static final String REASON_RECENT_APPS = "recentapps";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_FS_GESTURE = "fs_gesture";
    private static final String REASON_LOCK = "lock";
    private static final String REASON_ASSIST = "assist";


    public HomeWatcherReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Lets Sensors Data record the broadcast before any filtering below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // android.intent.action.CLOSE_SYSTEM_DIALOGS
            String reason = intent.getStringExtra(EXTRA_REASON);

            // Each constant is compared against reason, not the other way round, so a missing
            // reason extra (null) simply matches no branch.
            if (REASON_HOME_KEY.equals(reason) || REASON_FS_GESTURE.equals(reason)) {
                EventBus.getDefault().post(new GoHomeEvent());
            } else if (REASON_RECENT_APPS.equals(reason)) {
                // 多任务键
                EventBus.getDefault().post(new GoHomeEvent());

            } else if (REASON_LOCK.equals(reason)) {
                // 锁屏
            } else if (REASON_ASSIST.equals(reason)) {
                // 长按Home键
            }
        }
    }
}
