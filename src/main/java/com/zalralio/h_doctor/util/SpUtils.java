/*
 * Stores and reads single typed values in the private "config" preferences file through static put
 * and get pairs that use the application context, so callers pass no Context. Each public method
 * delegates to a private helper that takes a context. Each helper reopens the file through
 * getPrefs.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalralio.h_doctor.HDoctorApplication;

public class SpUtils {
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void saveInt(Context context, String key, Integer value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value. Passing a null Integer fails with a NullPointerException when it
        // is unboxed; saveLong and saveBoolean behave the same way.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putInt(String key, Integer value) {
        saveInt(HDoctorApplication.getAppContext(), key, value);
    }

    private static void saveLong(Context context, String key, Long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void putLong(String key, Long value) {
        saveLong(HDoctorApplication.getAppContext(), key, value);
    }

    private static void saveBoolean(Context context, String key, Boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, Boolean value) {
        saveBoolean(HDoctorApplication.getAppContext(), key, value);
    }

    private static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        saveString(HDoctorApplication.getAppContext(), key, value);
    }

    private static Boolean readBoolean(Context context, String key) {
        // A missing key reads as false. getString returns "" and getInt and getLong return 0 for a
        // missing key, so a missing key looks the same as one that holds that default.
        return getPrefs(context).getBoolean(key, false);
    }

    public static Boolean getBoolean(String key) {
        return readBoolean(HDoctorApplication.getAppContext(), key);

    }

    private static String readString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static String getString(String key) {
        return readString(HDoctorApplication.getAppContext(), key);
    }

    private static Integer readInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static Integer getInt(String key) {
        return readInt(HDoctorApplication.getAppContext(), key);
    }

    private static Long readLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }

    public static Long getLong(String key) {
        return readLong(HDoctorApplication.getAppContext(), key);
    }
    public static void deleteItem(String item_key) {
         // Unlike the put methods, removal uses commit, which blocks until the file is written;
         // its result is ignored.
         getPrefs(HDoctorApplication.getAppContext()).edit().remove(item_key).commit();
    }
}
