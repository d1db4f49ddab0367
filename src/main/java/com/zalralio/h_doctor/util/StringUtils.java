/*
 * String helpers: an emptiness test, an email check passed on to Util, and conversions between
 * date strings and Unix timestamps in seconds, using SimpleDateFormat with the device's default
 * time zone and locale.
 */
package com.zalralio.h_doctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 判断字符串是否为空（null 或长度为 0）
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断是否为邮箱地址
     */
    public static boolean isEmail(String email) {
        return Util.isValidEmail(email);
    }

    /**
     * 日期字符串转换为时间戳（秒），解析失败时返回空字符串
     *
     * @param date   日期字符串
     * @param format 日期格式，如 yyyy-MM-dd
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // getTime() is in milliseconds, so dividing by 1000 truncates to whole seconds.
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间戳（秒）转换为日期字符串
     *
     * @param seconds 时间戳（秒）
     * @param format  日期格式，如 yyyy.MM.dd
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (isEmpty(seconds)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Seconds are multiplied by 1000 because Date takes milliseconds; a string that is not a
        // number throws NumberFormatException here.
        return sdf.format(new Date(Long.valueOf(seconds) * 1000));
    }
}
