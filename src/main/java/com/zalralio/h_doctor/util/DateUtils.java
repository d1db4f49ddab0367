package com.zalralio.h_doctor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text for list items: the named formats its callers pick, formatting through TimeUtils and
 * the calendar helpers of DateUtil.
 */
public class DateUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = TimeUtils.DEFAULT_DATE_FORMAT;
    public static final SimpleDateFormat DEFAULT_PATTERN = TimeUtils.DEFAULT_DATE_FORMAT;
    public static final SimpleDateFormat DATE_FORMAT = TimeUtils.DATE_FORMAT_DATE;
    public static final SimpleDateFormat DATE_PATTERN = TimeUtils.DATE_FORMAT_DATE;
    public static final SimpleDateFormat dateFormat = TimeUtils.DATE_FORMAT_DATE;
    public static final SimpleDateFormat RELEASE_TIME_FORMAT = TimeUtils.DATE_FORMAT_DATE;
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat TIME_PATTERN = TIME_FORMAT;
    public static final SimpleDateFormat timeFormat = TIME_FORMAT;
    public static final SimpleDateFormat CREATE_TIME_FORMAT = TIME_FORMAT;
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String getTime(long timeInMillis, SimpleDateFormat format) {
        return TimeUtils.getTime(timeInMillis, format);
    }

    public static String getTime(long timeInMillis) {
        return TimeUtils.getTime(timeInMillis);
    }

    public static String getTimeCustom(long timeInMillis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(timeInMillis));
    }

    /** A coming start time: "今天 9:30" today, else MM-dd HH:mm (with the year when not this year). */
    public static String translateDateTypePre(long timeInMillis) {
        return DateUtil.translateDateType1(timeInMillis);
    }

    public static String translateDate(long timeInMillis) {
        return DateUtil.translateDate(timeInMillis);
    }

    public static int getYear(Date date) {
        return DateUtil.getYear(date);
    }

    public static int getWeeNum(Date date) {
        return DateUtil.getWeeNum(date);
    }

    public static int getWeekIndexInYear(long timeInMillis) {
        return DateUtil.getWeekIndexInYear(timeInMillis);
    }
}
