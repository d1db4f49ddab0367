package com.zalralio.h_doctor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalralio.h_doctor.HDoctorApplication;

/**
 * Keeps the last raw response of a screen's requests, one string a key, in the preferences file
 * named by the subclass, so the screen can show it before the network answers.
 */
public class BaseCache {
    private final String name;

    public BaseCache(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return HDoctorApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored text, or null when nothing was saved under the key
     */
    public String getData(String key) {
        return prefs().getString(key, null);
    }

    public void saveData(String data, String key) {
        prefs().edit().putString(key, data).apply();
    }

    public boolean hasCache(String key) {
        return !TextUtils.isEmpty(getData(key));
    }
}
