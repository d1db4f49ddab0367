/*
 * Sets up the app's notification channels on API 26 and later and builds the background-service
 * notification. setNotifyChannel4NewPush first deletes earlier groups and one earlier channel. It
 * then creates subscription, account, calendar, work, messaging, content, activity and other
 * channels only when the manufacturer is oppo, oneplus or realme, and creates the low-importance
 * service channel on every device. Every channel goes through createChannel, so all of them share
 * the same light, do-not-disturb and lock-screen settings. getServiceNotification posts to the
 * service channel ID defined here, openDestChannel looks up a channel by any ID, and below API 26
 * every public method does nothing or returns null.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.DeviceUtils;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

public class NotificationChannels {



    public static final String NOTIFY_GROUP_ID = "groupid_notify";
    // 订阅
    public static final String SUBSCRIPTION_CHANNEL_ID = "103795";
    // 账户
    public static final String ACCOUNT_CHANNEL_ID = "103796";
    // 日历
    public static final String CALENDAR_CHANNEL_ID = "103797";
    // 工作
    public static final String WORK_CHANNEL_ID = "103798";
    // 即时消息提醒 华为使用
    public static final String HUAWEI_IM_CHANNEL_ID = "huaweiim";
    // 音视频会话 华为使用
    public static final String HUAWEI_AUDIO_CHANNEL_ID = "huaweiaudio";
    // 即时消息
    public static final String IM_CHANNEL_ID = "103486";
    // 内容资讯
    public static final String CONTENT_CHANNEL_ID = "103799";
    // 平台活动
    public static final String ACTIVITY_CHANNEL_ID = "103800";
    // 其它
    public static final String OTHER_CHANNEL_ID = "103801";
    /**
     * Used by both setNotifyChannel4NewPush and getServiceNotification; createChannel checks for
     * this ID to make the channel silent.
     */
    public static final String SERVICE_CHANNEL_ID = "service_channel";

    /**
     * Needs a non-null manager. It can run more than once, because creating a channel whose ID
     * already exists leaves one channel, not a duplicate.
     */
    public static void setNotifyChannel4NewPush(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // delete old groups and channels
            manager.deleteNotificationChannelGroup("groupid_service");
            manager.deleteNotificationChannelGroup("groupid_normal");
            manager.deleteNotificationChannel("channelid_push");
            // The maker name is compared case-insensitively, so "OPPO" and "oppo" both match.
            String manufacturer = DeviceUtils.getManufacturer();
            // 只有oppo、一加和realme才创建以下通道
            if (manufacturer.equalsIgnoreCase("oppo") || manufacturer.equalsIgnoreCase("oneplus") || manufacturer.equalsIgnoreCase("realme")) {
                // 订阅
                addSubscriptionChannel(manager);
                // 账户
                addAccountChannel(manager);
                // 日历
                addCalendarChannel(manager);
                // 工作
                addWorkChannel(manager);
                if (manufacturer.equalsIgnoreCase("huawei")) {
                    // 华为使用
                    addHuaweiImChannel(manager);
                    // 华为音视频
                    addHuaweiAudioChannel(manager);
                } else {
                    // 聊天
                    addImChannel(manager);
                }
                // 内容
                addContentChannel(manager);
                // 活动
                addActivityChannel(manager);
                // 其它
                addOtherChannel(manager);
            }
            // This runs outside the maker check, so the service channel exists on every device at
            // API 26 or later, at low importance.
            createChannel(manager, SERVICE_CHANNEL_ID, "后台服务", NotificationManager.IMPORTANCE_LOW, "后台运行的服务提醒");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createChannel(NotificationManager notificationManager, String channelID, String channelNAME, int level, String description) {
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
        if(!StringUtils.isEmpty(description)){
            channel.setDescription(description);
        }
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.canShowBadge();//桌面launcher消息角标
        channel.enableLights(true);//可否点亮闪呤灯
        channel.setLightColor(Color.RED);//闪光灯颜色
        channel.setBypassDnd(true);//可否绕过，请勿打扰模式
        // VISIBILITY_SECRET keeps these notifications off the secure lock screen entirely.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏可见性设置
        if (TextUtils.equals(channelID, SERVICE_CHANNEL_ID)) {//服务通知静音
            // The sound must be cleared before the first registration of this ID; a channel
            // already registered with a sound keeps it.
            channel.setSound(null, null);
        } else {
            channel.getAudioAttributes();
        }
        // For an existing ID the system only updates the name, description and group, so changes
        // to importance, light or sound here do not reach channels users already have.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 资讯等
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addContentChannel(NotificationManager notificationManager) {
        // Default importance, whereas the subscription, account, calendar, work and messaging
        // channels use high importance.
        createChannel(notificationManager, CONTENT_CHANNEL_ID, "内容资讯", NotificationManager.IMPORTANCE_DEFAULT, "文章或直播等提醒");
    }

    /**
     *  华为即时消息
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addHuaweiImChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, HUAWEI_IM_CHANNEL_ID, "即时聊天", NotificationManager.IMPORTANCE_HIGH, "收到新消息的提醒");
    }

    /**
     * 即时聊天消息
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addImChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, IM_CHANNEL_ID, "即时消息", NotificationManager.IMPORTANCE_HIGH, "收到新消息或音视频通话的提醒");
    }

    /**
     *  平台活动
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addActivityChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, ACTIVITY_CHANNEL_ID, "平台活动", NotificationManager.IMPORTANCE_DEFAULT, "活动提醒");
    }

    /**
     *  其它
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addOtherChannel(NotificationManager notificationManager) {
        // Catch-all channel at default importance.
        createChannel(notificationManager, OTHER_CHANNEL_ID, "其他通知", NotificationManager.IMPORTANCE_DEFAULT, "播放音频和文件下载等提醒");
    }

    /**
     * 生成后台服务使用的通知，Android 8.0 以下返回 null
     *
     * @param context 上下文
     * @return 服务通知
     */
    public static Notification getServiceNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating the channel here gives the notification a valid channel even if
            // setBasicNotifyChannel never ran; for an existing ID this call only refreshes the
            // name and description.
            createChannel(notificationManager, SERVICE_CHANNEL_ID, "后台服务", NotificationManager.IMPORTANCE_LOW, "后台运行的服务提醒");

            // The builder ties the notification to SERVICE_CHANNEL_ID, so it takes that channel's
            // low importance and silence; the small icon is required for the notification to be
            // shown.
            Notification notification = new Notification.Builder(context, SERVICE_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_logo_app)
                    .setWhen(System.currentTimeMillis())
                    .setContentText("肿瘤医生服务正在运行")
                    .build();

            return notification;
        }
        return null;
    }

    /**
     *   订阅提示
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addSubscriptionChannel(NotificationManager notificationManager) {
        // High importance: on Android these make sound and may appear as heads-up banners.
        createChannel(notificationManager, SUBSCRIPTION_CHANNEL_ID, "我的订阅", NotificationManager.IMPORTANCE_HIGH, "订阅内容更新提醒");
    }

    /**
     * 账户提醒
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addAccountChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, ACCOUNT_CHANNEL_ID, "账户提醒", NotificationManager.IMPORTANCE_HIGH, "账户变动提醒");
    }

    /**
     *  日历
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addCalendarChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, CALENDAR_CHANNEL_ID, "个人日程", NotificationManager.IMPORTANCE_HIGH, "个人日程即将开始的提醒");
    }

    /**
     * 华为音视频使用
     *
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addHuaweiAudioChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, HUAWEI_AUDIO_CHANNEL_ID, "音视频通话", NotificationManager.IMPORTANCE_HIGH, "收到音视频通话的提醒");
    }

    /**
     *   工作
     * @param notificationManager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void addWorkChannel(NotificationManager notificationManager) {
        createChannel(notificationManager, WORK_CHANNEL_ID, "工作提醒", NotificationManager.IMPORTANCE_HIGH, "个人工作事项的提醒");
    }

    /**
     * Opens the system settings page for one channel, but only when that channel exists and the
     * user has switched it off (importance NONE); otherwise, and below API 26, it does nothing.
     */
    public static void openDestChannel(NotificationManager notificationManager,Context context,String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // 通道不存在时不做处理
            if(channel != null && channel.getImportance()== NotificationManager.IMPORTANCE_NONE){
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                // The settings screen needs both the package and the channel ID to open that one
                // channel's page.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context must be an Activity for
                // startActivity to succeed.
                context.startActivity(intent);
            }
        }
    }

    /**
     * Convenience entry point that gets the NotificationManager from the context and runs the full
     * channel setup.
     */
    public static void setBasicNotifyChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setNotifyChannel4NewPush(notificationManager);
        }
    }

}
