/*
 * Lazily creates one Gson instance, which fromJson and toJsonString share.
 */
package com.zalralio.h_doctor.util;

import com.google.gson.Gson;

/**
 * Gson 工具类：共用一个 Gson 实例
 */
public class GsonUtils {

    private static volatile Gson gson;

    private GsonUtils() {
    }

    public static Gson getSingletonGson() {
        // This is double-checked locking. The volatile field makes the instance built inside the
        // lock visible to threads that pass the outer check without locking.
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return getSingletonGson().fromJson(json, clazz);
    }

    public static String toJsonString(Object object) {
        return getSingletonGson().toJson(object);
    }
}
