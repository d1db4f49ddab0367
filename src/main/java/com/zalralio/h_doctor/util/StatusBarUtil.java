/*
 * Sets the status bar color and dark-icon appearance for an activity. It first tries a
 * vendor-specific window flag through reflection and otherwise uses the standard light status bar
 * flag. compat is the entry point: it does nothing on API 35 and above, stops after the vendor
 * path if that succeeds, and otherwise colors the bar and requests dark icons. The second vendor
 * routine is not called from compat and must be invoked directly. getStatusBarHeight independently
 * reads the system dimension for the bar height.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * Sentinel meaning no color was given, in which case compat uses white. Because -1 is also the
     * int value of opaque white (0xFFFFFFFF), passing Color.WHITE gives the same result.
     */
    private static final int NO_COLOR = -1;
    private static final int GRAY_COLOR = Color.parseColor("#bfbfbf");

    /**
     * 设置魅族 Flyme 状态栏黑色字体图标
     *
     * @param window 需要设置的窗口
     * @param isLightMode 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean isLightMode) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static constant, hence the null receiver; the instance field is
                // read from the window's current attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isLightMode) {
                    // Setting the bit requests dark icons and clearing it restores light ones;
                    // every other bit in the field is kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is what makes the window apply the changed flags.
                window.setAttributes(lp);
                // Any reflection failure, such as the field not existing on this platform, skips
                // this line and leaves result false so the caller can fall back.
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置小米 MIUI 状态栏黑色字体图标
     *
     * @param window        需要设置的窗口
     * @param isLightMode   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean isLightMode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Both the flag class and setExtraFlags are looked up at run time; if either is
                // missing, an exception is thrown and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isLightMode) {
                    // Both branches pass darkModeFlag as the second argument; the first argument
                    // is darkModeFlag to turn the mode on and 0 to turn it off.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static void compat(Activity activity, int statusColor) {
        // Android 15 及以上直接返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        // On success the bar becomes white with dark icons, and the requested statusColor is
        // ignored.
        if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
            //魅族
            activity.getWindow().setStatusBarColor(Color.WHITE);
            return;
        }
        if (statusColor != NO_COLOR) {
            activity.getWindow().setStatusBarColor(statusColor);
        }
        // With NO_COLOR the bar falls back to white, which matches the dark icons requested below.
        if (statusColor != NO_COLOR) {
            activity.getWindow().setStatusBarColor(statusColor);
        } else {
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
        //设置状态栏字体为黑色
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void compat(Activity activity) {
        // Results in a white status bar with dark icons below API 35.
        compat(activity, NO_COLOR);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; an id of 0 means it was not found, and the
        // method then returns 0 pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimensionPixelSize converts the dimension to whole pixels for the current
            // density.
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
