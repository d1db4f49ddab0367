package com.zalralio.h_doctor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化：把毫秒时间戳按给定格式转成文字
 */
public class DateUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_PATTERN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_PATTERN = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat RELEASE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat TIME_PATTERN = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat CREATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat MONTH_DAY = new SimpleDateFormat("MM-dd");
    /** 按天比较时用的格式 */
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    /**
     * 毫秒时间戳按给定格式转成文字
     */
    public static String getTime(long timeInMillis, SimpleDateFormat format) {
        // The formatter uses the default locale and time zone it was built with. For example, 0 ms
        // on a UTC+8 device becomes 1970-01-01 08:00:00 through DEFAULT_DATE_FORMAT.
        return format.format(new Date(timeInMillis));
    }

    /**
     * 毫秒时间戳按 yyyy-MM-dd HH:mm:ss 转成文字
     */
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * 当前时间按 yyyy-MM-dd HH:mm:ss 转成文字
     */
    public static String getCurrentTimeInString() {
        return getTime(System.currentTimeMillis());
    }

    /**
     * 毫秒时间戳按给定的格式串转成文字
     */
    public static String getTimeCustom(long timeInMillis, String pattern) {
        // A new formatter is built on each call, so an invalid pattern throws
        // IllegalArgumentException here.
        return getTime(timeInMillis, new SimpleDateFormat(pattern));
    }
}
