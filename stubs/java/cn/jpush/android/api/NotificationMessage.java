// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: the notification a push
// brought, as the app reads it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The extras as a JSON object text. */
    public String notificationExtras;
}
