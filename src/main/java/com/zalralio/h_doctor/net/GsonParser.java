/*
 * Converts JSON text into an instance of the class fixed at construction, using fastjson, and
 * returns null if parsing throws.
 */
package com.zalralio.h_doctor.net;

import com.alibaba.fastjson.JSON;

public class GsonParser<T> {

    private Class<T> clazz;

    public GsonParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    public T parse(String json) {
        T t = null;
        try {
            t = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
