package com.zalralio.h_doctor.util;

import com.zalralio.h_doctor.ktx.mmkv.MmkvManager;

/**
 * Named store for the last server answers of a screen (banner, channels, top cases), kept as
 * strings under their path names in the MMKV instance of the same name.
 */
public class NewBaseCache {
    private final String cacheName;

    public NewBaseCache(String cacheName) {
        this.cacheName = cacheName;
    }

    public void saveData(String data, String path) {
        MmkvManager.getSharedPreferences(cacheName).edit().putString(path, data).apply();
    }

    public String getData(String path) {
        return MmkvManager.getSharedPreferences(cacheName).getString(path, null);
    }
}
