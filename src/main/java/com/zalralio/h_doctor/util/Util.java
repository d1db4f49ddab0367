/*
 * Static helpers with no shared state. They cover the app version lookup, conversion of channel
 * data into ChannelMeaageTitle lists and filtering of unfollowed channels. Others read a device ID
 * from TelephonyManager, convert an object to a JSONObject through FunctionUtil, format
 * epoch-second times, build a non-cancelable loading dialog and check an email pattern. Several
 * catch their own exceptions and return a fallback value instead.
 */
package com.zalralio.h_doctor.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.models.LYHChannelType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SdCardPath")
public class Util {

    /**
     * 获取应用的版本号
     */
    public static String getVersion(Context context) {
        // If the package lookup throws, AppConfig.versionName is returned instead.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return AppConfig.versionName;
        }
    }

    /**
     * 获取频道信息title
     *
     * @param channelMessages
     * @return
     */
    public static List<ChannelMeaageTitle> getChannel(List<LYHChannelType> channelMessages) {
        // A null input yields an empty list, never null.
        List<ChannelMeaageTitle> channels = new ArrayList<ChannelMeaageTitle>();
        if (channelMessages != null) {
            for (int i = 0; i < channelMessages.size(); i++) {
                boolean isDefault = false;
                // Only the first channel is marked as the default.
                if (i == 0) {
                    isDefault = true;
                }
                channels.add(new ChannelMeaageTitle(channelMessages.get(i).channelId, channelMessages.get(i).channelName, channelMessages.get(i).order, isDefault));
            }
        }


        return channels;
    }

    /**
     * 获取没有关注的频道信息
     *
     * @param allChannel
     * @param payAttenttionChannel
     */
    public static List<ChannelMeaageTitle> getNoPatAttentionChannelMessage(List<ChannelMeaageTitle> allChannel, List<ChannelMeaageTitle> payAttenttionChannel) {
        List<ChannelMeaageTitle> noPayAttentionChannel = new ArrayList<ChannelMeaageTitle>();
        // Starts from every channel and removes the followed ones, so allChannel itself stays
        // unchanged.
        noPayAttentionChannel.addAll(allChannel);
        // With an empty payAttenttionChannel the loops don't run and the full copy is returned.
        for (ChannelMeaageTitle item : payAttenttionChannel) {
            for (ChannelMeaageTitle noPayAttenttion : allChannel) {
                // Removing an item that is already gone just returns false, so an entry matched by
                // several followed channels is harmless.
                if (item.channelId == noPayAttenttion.channelId) {
                    /**
                     * 移除已经关注的频道
                     */
                    noPayAttentionChannel.remove(noPayAttenttion);
                } else {
                    // Channel 1 is dropped as soon as it is compared with any followed channel of
                    // a different id.
                    if (noPayAttenttion.channelId == 1) {//频道1不列入未关注的频道
                        noPayAttentionChannel.remove(noPayAttenttion);
                    }
                }
            }
        }
        return noPayAttentionChannel;
    }


    /**
     * 设备码
     *
     * @param context 上下文
     * @return
     */
    public static String getIMEI(Context context) {
        String deviceId = "";
        try {
            // Reads through the application context, not the passed one. Any exception, such as a
            // SecurityException, leaves deviceId empty.
            TelephonyManager tm = (TelephonyManager) HDoctorApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {

        }
        // getDeviceId can return null, so callers always receive a non-null string.
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }


    public static JSONObject toJSONObject(Object object) {
        JSONObject json = null;
        try {
            // A JSONException while parsing the produced text is printed, and the method returns
            // null.
            json = new JSONObject(FunctionUtil.toJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 时间戳转字符串
     *
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(int time) {
        // time is taken as seconds since the epoch.
        Date d = new Date(time * 1000L);
        // Two-digit year, in the default time zone.
        return (new SimpleDateFormat("yy-MM-dd HH:mm")).format(d);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getHourTime(int time) {
        // The 1000L makes the multiplication long; in int arithmetic any value above about
        // 2,147,483 seconds would overflow.
        Date d = new Date(time * 1000L);
        // Keeps only the day of month and the time; month and year are dropped.
        return (new SimpleDateFormat("dd HH:mm")).format(d);
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @return
     */
    public static Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root view's layout params are not applied.
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        // 显示动画的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 不可以用“返回键”取消
        loadingDialog.setCancelable(false);
        // 300 × 200 are raw pixels, not dp, so the dialog's visual size varies with screen
        // density.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(300, 200));// 设置布局
        return loadingDialog;
    }


    public static boolean isValidEmail(String sEmail) {
        // The local part is a letter or digit, then 2 to 16 word characters, dots or underscores,
        // then one or more letters or digits, so it needs at least four characters. The domain is
        // one label without dots, then a dot and a 2 to 4 letter ending. A two-character local
        // part fails, and so does a domain with two dots.
        Pattern email = Pattern.compile("^[A-Za-z0-9][\\w\\._]{2,16}[a-zA-Z0-9]+@[A-Za-z0-9-_]+\\.([A-Za-z]{2,4})");
        Matcher s = email.matcher(sEmail);
        // matches() tests the whole string, so any text after the ending makes it fail.
        return s.matches();

    }


}
