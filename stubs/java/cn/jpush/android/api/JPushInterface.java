// Stand-in for the JPush SDK (push), which no registry serves: no push service here, so the
// device has no registration id and notification calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Empty: the device is not registered with a push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
