/*
 * Tracks the app's activities through their lifecycle callbacks. It keeps a count of live
 * activities so a shared network listener is registered while any activity exists and dropped when
 * none remain. It feeds selected screens to the page stack, queue and tracker, and requests a
 * token on resume and on reconnect. It also keeps a public flag for whether the app has gone to
 * the background. Tracking failures are reported to Sentry rather than thrown.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import cn.jiguang.verifysdk.CtLoginActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackQueue;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackStack;
import com.zalralio.h_doctor.ktx.sensors.track.PageTracker;
import com.zalralio.h_doctor.ui.FastLoginActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.RegisterActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.set.SettingActivity;
import com.zalralio.h_doctor.ui.splash.IntroActivity;

import io.sentry.Sentry;

import java.util.List;
import java.util.UUID;

public class AppActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once when the class is initialized, so it keeps the same value for the life of the
     * process unless something assigns the public field.
     */
    public static String sessionId = "" + UUID.randomUUID().toString();
    /**
     * Cleared on every resume and set only in onActivityStopped, so it is true only between a
     * qualifying stop and the next resume of any activity.
     */
    public static boolean sentToBackground;

    /**
     * Number of created activities minus destroyed ones. It never goes below zero because of the
     * guard in onActivityDestroyed.
     */
    private int createdActivityCount;

    /**
     * Registered on each activity creation and unregistered once the created count returns to
     * zero. Disconnects do nothing.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            new StringBuilder().append("网络连接:").append(NetworkTypeUtils.getNetworkTypeName(networkType));
            //网络切换后重新请求token
            UserMessenger.getUserMessenger().requestToken();
        }
    };

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The guard stops an unmatched destroy from driving the count negative. The listener is
        // removed whenever the count ends at zero, even if it was already zero.
        if (createdActivityCount > 0) {
            createdActivityCount--;
        }
        if (createdActivityCount == 0) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
        // Counterpart of offerPage in onActivityCreated, called for every activity whatever its
        // type.
        PageTrackManager.getInstance().pollPage(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The count goes up before registering, so the destroy side unregisters exactly when every
        // counted activity is gone.
        createdActivityCount++;
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
        trackPageStack(activity);
        PageTrackManager.getInstance().offerPage(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume except the intro screen asks for a token, on top of the request made on
        // each network reconnect.
        if (!(activity instanceof IntroActivity)) {
            UserMessenger.getUserMessenger().requestToken();
        }
        trackPageView(activity);
        AppActivityLifecycle.sentToBackground = false;
    }

    /**
     * Stop also fires when moving between this app's own activities, so the process-importance
     * check decides whether the app itself has left the foreground.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is only set when AppNavigator.isAgreeService() is true.
        if (AppNavigator.isAgreeService() && AppActivityLifecycle.isApplicationSentToBackground(activity)) {
            AppActivityLifecycle.sentToBackground = true; //离开前台
        }
    }

    /**
     * 跟踪页面栈
     */
    private void trackPageStack(Activity activity) {
        try {
            // These nine screens go to both the page stack and the page queue. The settings and
            // intro-subscribe screens go only to the queue. Each name comes from the activity's
            // simple class name passed through PageTracker.getPageName.
            if (activity instanceof NaviActivity || activity instanceof LiveDetailActivity || activity instanceof NewsActivity ||
                    activity instanceof IntroActivity || activity instanceof CtLoginActivity ||
                    activity instanceof GenLoginAuthActivity || activity instanceof LoginActivity || activity instanceof FastLoginActivity || activity instanceof RegisterActivity) {
                PageTrackStack.getInstance().offerLast(PageTracker.getPageName(activity.getClass().getSimpleName()));
                PageTrackQueue.getInstance().offerLast(PageTracker.getPageName(activity.getClass().getSimpleName()));
            }
            if (activity instanceof IntroSubscribeActivity || activity instanceof SettingActivity) {
                PageTrackQueue.getInstance().offerLast(PageTracker.getPageName(activity.getClass().getSimpleName()));
            }
        } catch (Exception e) {
            // The exception is swallowed after reporting, so the creation callback goes on to
            // offerPage.
            Sentry.captureException(e);
        }
    }

    /**
     * 需要内部上报PageView的页面
     */
    private void trackPageView(Activity activity) {
        try {
            // Only these five screens send a page view from here, with both arguments null.
            if (activity instanceof IntroActivity || activity instanceof IntroSubscribeActivity
                    || activity instanceof RegisterActivity || activity instanceof FastLoginActivity || activity instanceof LoginActivity) {
                SensorsTrackFacade.getInstance().doTrackPageView(null, null);
            }
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    //check if the application is in background i.e behind another application's Activity
    //Only when a activity is stopped can we say app in background
    public static boolean isApplicationSentToBackground(final Context context) {
        // Returns false whenever the answer can't be found: a null context, no activity manager, a
        // null process list, or no entry with this process's pid.
        if (context == null) return false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    // True for any importance other than IMPORTANCE_FOREGROUND for the entry
                    // matching this process's pid.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
