/*
 * Static helpers that read typed values from the SharedPreferences that MmkvManager returns for
 * the "config" name, looking it up afresh on every call. Getters supply fixed defaults (empty
 * string, false, 0) when a key is absent. The put and delete helpers each open an editor on that
 * same instance and stage one change on it.
 */
package com.zalralio.h_doctor.util;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.ktx.mmkv.MmkvManager;

/**
 * 配置 sp 类
 */
public class SpUtil {

    public static SharedPreferences getSp() {
        return MmkvManager.getSharedPreferences("config");
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value);
    }

    public static void putStringWithCommit(String key, String value) {
        getSp().edit().putString(key, value);
    }

    /**
     * "" default value
     */
    public static String getString(String key) {
        // Returns "" rather than null for a missing key, so callers cannot tell an absent key from
        // a stored empty string.
        return getSp().getString(key, "");
    }

    public static String getString(String key, @Nullable String defaultValue) {
        // The default may be null, in which case a missing key yields null.
        return getSp().getString(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        // The Boolean is auto-unboxed here, so a null value throws NullPointerException; the same
        // holds for putInt and putLong.
        getSp().edit().putBoolean(key, value);
    }

    /**
     * false default value
     */
    public static Boolean getBoolean(String key) {
        // The primitive result is boxed, so this never returns null.
        return getSp().getBoolean(key, false);
    }

    public static void putInt(String key, Integer value) {
        getSp().edit().putInt(key, value);
    }

    /**
     * 0 default value
     */
    public static Integer getInt(String key) {
        return getSp().getInt(key, 0);
    }

    public static void putLong(String key, Long value) {
        getSp().edit().putLong(key, value);
    }

    /**
     * 0 default value
     */
    public static Long getLong(String key) {
        return getSp().getLong(key, 0);
    }

    public static void deleteItem(String key) {
        getSp().edit().remove(key);
    }
}
