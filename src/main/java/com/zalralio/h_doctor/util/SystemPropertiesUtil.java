package com.zalralio.h_doctor.util;

import java.lang.reflect.Method;

/**
 * 系统属性读取工具类
 */
public class SystemPropertiesUtil {

    /**
     * Resolved once at class load. If absent it stays null, and every getter's getMethod then
     * throws NullPointerException. That exception is caught, and the getter returns its fallback.
     */
    private static final Class<?> systemPropertiesClass = loadSystemPropertiesClass();

    private SystemPropertiesUtil() {
        // Throwing here also blocks instantiation through reflection.
        throw new AssertionError("no instances");
    }

    private static Class<?> loadSystemPropertiesClass() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Get the String value for the given {@code key}.
     *
     * @param key the key to lookup
     * @return null if the lookup fails
     */
    public static String get(String key) {
        try {
            // The method is looked up again on every call, not cached.
            Method get = systemPropertiesClass.getMethod("get", String.class);
            // null means the lookup failed. It does not by itself mean the property is unset.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Get the boolean value for the given {@code key}.
     *
     * @param key the key to lookup
     * @param def the default value
     * @return {@code def} if the lookup fails
     */
    public static boolean getBoolean(String key, boolean def) {
        try {
            Method get = systemPropertiesClass.getMethod("getBoolean", String.class, boolean.class);
            // invoke returns a boxed Boolean, and this cast unboxes it.
            return (boolean) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Get the int value for the given {@code key}.
     *
     * @param key      the key to lookup
     * @param defValue the default value in case the property is not set or empty
     * @return {@code defValue} if the lookup fails
     */
    public static int getInt(String key, int defValue) {
        try {
            Method get = systemPropertiesClass.getMethod("getInt", String.class, int.class);
            // invoke returns a boxed Integer, and this cast unboxes it.
            return (int) get.invoke(null, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Get the long value for the given {@code key}.
     *
     * @param key      the key to lookup
     * @param defValue the default value in case the property is not set or empty
     * @return {@code defValue} if the lookup fails
     */
    public static long getLong(String key, long defValue) {
        try {
            Method get = systemPropertiesClass.getMethod("getLong", String.class, long.class);
            return (long) get.invoke(null, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Get the String value for the given {@code key}.
     *
     * @param key      the key to lookup
     * @param defValue the default value in case the property is not set or empty
     * @return {@code defValue} if the lookup fails
     */
    public static String get(String key, String defValue) {
        try {
            Method get = systemPropertiesClass.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }
}
