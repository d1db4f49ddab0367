package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.util.TypedValue;

import com.zalralio.h_doctor.R;

/**
 * Colours the status bar of an activity: with the colour given, or else with the theme's colorPrimaryDark.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        activity.getWindow().setStatusBarColor(statusColor);
    }

    public static void compat(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true)) {
            compat(activity, value.data);
        }
    }
}
