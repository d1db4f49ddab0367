/*
 * Small working replacement for MMKV's MMKV class (com.tencent:mmkv). The served AAR loads its native
 * library (libmmkv.so, built for Android) in initialize, which no JVM under Robolectric can load; this
 * class takes its place and keeps each ID's values in memory for the life of the process (until onExit). The AAR's
 * other classes (MMKVHandler, MMKVLogLevel, MMKVRecoverStrategic, MMKVContentChangeNotification) are
 * used as they are. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> instances = new ConcurrentHashMap<>();
    private static String rootDir;
    private static MMKVHandler handler;
    private static MMKVContentChangeNotification changeNotification;

    private final String mmapID;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context, MMKVLogLevel logLevel) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static void registerHandler(MMKVHandler h) {
        handler = h;
    }

    public static void registerContentChangeNotify(MMKVContentChangeNotification notify) {
        changeNotification = notify;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return instances.computeIfAbsent(mmapID, MMKV::new);
    }

    /**
     * The values live as long as the process, which ends here (under Robolectric, each test's
     * application): they are dropped, and each ID keeps its one instance, which callers may hold.
     */
    public static void onExit() {
        instances.values().forEach(MMKV::clearAll);
    }

    public String mmapID() {
        return mmapID;
    }

    public void clearAll() {
        values.clear();
    }

    private <T> T get(String key, T defValue, Class<T> type) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : defValue;
    }

    private Editor put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    // SharedPreferences

    @Override public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    @Override public String getString(String key, String defValue) {
        return get(key, defValue, String.class);
    }

    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> v = get(key, null, Set.class);
        return v == null ? defValues : new HashSet<>(v);
    }

    @Override public int getInt(String key, int defValue) {
        return get(key, defValue, Integer.class);
    }

    @Override public long getLong(String key, long defValue) {
        return get(key, defValue, Long.class);
    }

    @Override public float getFloat(String key, float defValue) {
        return get(key, defValue, Float.class);
    }

    @Override public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue, Boolean.class);
    }

    @Override public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Like MMKV, the editor is this instance and every put is stored as it happens. */
    @Override public Editor edit() {
        return this;
    }

    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // SharedPreferences.Editor

    @Override public Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override public Editor putStringSet(String key, Set<String> values) {
        return put(key, values == null ? null : new HashSet<>(values));
    }

    @Override public Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override public Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override public Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override public Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override public Editor remove(String key) {
        values.remove(key);
        return this;
    }

    @Override public Editor clear() {
        clearAll();
        return this;
    }

    @Override public boolean commit() {
        return true;
    }

    @Override public void apply() {
    }
}
