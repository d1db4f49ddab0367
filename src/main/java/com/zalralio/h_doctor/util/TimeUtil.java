/*
 * Converts between Date objects, epoch timestamps and display strings with SimpleDateFormat, in
 * the device's default time zone and locale. The translate* methods and getDate work the same way.
 * Each uses Calendar to find local midnight of the reference day. It then picks a label by testing
 * the timestamp against that midnight and against whole-day windows before or after it (86,400,000
 * ms or 86,400 s). The Long overloads take milliseconds and measure from the current clock. The
 * (long, long) overloads take epoch seconds and measure from the caller's curTime. Nothing is
 * shared between calls: each builds fresh Calendar and SimpleDateFormat objects.
 */
package com.zalralio.h_doctor.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeUtil {

    /**
     * Same pattern as DB_DATA_FORMAT.
     */
    public final static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    /**
     * Holds the same four-digit-year pattern as yyyyMMDD.
     */
    public final static String YYMMdd = "yyyy-MM-dd";
    public final static String yyyyMMDD = "yyyy-MM-dd";
    public final static String YYMMddHHmm = "yyyy-MM-dd HH:mm";
    public final static String HHmmss = "HH:mm:ss";
    public final static String MMdd = "MM-dd";
    public final static String MMddHHmm = "MM-dd HH:mm";
    /**
     * The 年, 月 and 日 characters are copied into the output as literals, and the single M and d
     * print without leading zeros, so month 3 shows as 3, not 03.
     */
    public final static String LOCALE_DATE_FORMAT = "yyyy年M月d日 HH:mm:ss";
    public final static String DB_DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public final static String NEWS_ITEM_DATE_FORMAT = "HH:mm M月d日 yyyy";

    /**
     * 日期 transfer to String format
     *
     * @param date
     * @param format 格式
     */
    public static String dateToString(Date date, String format) throws Exception {
        // Unlike formatDate, an invalid pattern or a failing format propagates to the caller.
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * String transfer to date format
     *
     * @param date
     * @param format 格式
     */
    public static Date stringToDate(String date, String format) throws Exception {
        // Throws ParseException when the text doesn't match format; parseDate returns null in that
        // case instead.
        DateFormat df = new SimpleDateFormat(format);
        return df.parse(date);
    }

    /**
     * 日期转字符串
     *
     * @param date      日期
     * @param formatStr 格式
     * @return
     */
    public static String formatDate(Date date, String formatStr) {
        String result = null;

        // Every exception, including one from an invalid pattern, is printed and swallowed, so the
        // caller sees null rather than an exception.
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 字符串转换成设置的时间格式
     */
    public static Date parseDate(String date, String format) {
        // Built outside the try, so an invalid pattern throws to the caller; only a parse failure
        // turns into a null result.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static int getYear(Date date) {
        // Uses the default time zone, so the year of an instant close to New Year's midnight
        // depends on the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar 月从0开始
        int month = calendar.get(Calendar.MONTH);
        return month;
    }

    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day of month is 1-based, unlike the 0-based value from getMonth.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 转化时间
     *
     * @param time time
     * @return String
     */
    public static String translateDate(Long time) {
        //时间转化文字: 今天, 昨天, 前天, MM-dd, yyyy-MM-dd
        Calendar currentDate = Calendar.getInstance();
        // todayStart is local midnight in the device zone. MILLISECOND is cleared, so the
        // boundary falls exactly on midnight.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        todayStart.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        todayStart.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        // Midnight as epoch millis; each label below tests a half-open one-day window measured
        // from it.
        long todayStartTime = todayStart.getTimeInMillis();
        // One day is 86,400,000 ms and two days 172,800,000, both within int range, so the
        // products don't overflow before being widened to long. Example: ten hours after midnight,
        // time = todayStartTime + 36,000,000, which falls in [todayStartTime, todayStartTime +
        // 86,400,000) and gives 今天.
        if (time >= todayStartTime && time < todayStartTime + 1 * 24 * 3600 * 1000) {
            return "今天";
        } else if (time >= todayStartTime - 1 * 24 * 3600 * 1000 && time < todayStartTime) {
            return "昨天";
        } else if (time >= todayStartTime - 2 * 24 * 3600 * 1000 && time < todayStartTime - 1 * 24 * 3600 * 1000) {
            return "前天";
        } else if (time > todayStartTime + 1 * 24 * 3600 * 1000) {
            // A time after tomorrow's start is shown as a date rather than a relative word.
            Date d = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);

            LogUtils.d("SimpleDateFormat", currentDate.get(Calendar.YEAR) + " " + todayStart.get(Calendar.YEAR));
            // A timestamp in the current year gets a two-digit month and day only; any other year
            // also gets the four-digit year in front.
            return (cal.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) ? new SimpleDateFormat("MM-dd").format(new Date(time)) : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        } else {
            // Older timestamps use the same year-dependent date format as the future branch.
            Date d = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);

            LogUtils.d("SimpleDateFormat", currentDate.get(Calendar.YEAR) + " " + todayStart.get(Calendar.YEAR));
            return (cal.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) ? new SimpleDateFormat("MM-dd").format(new Date(time)) : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        }
    }

    /**
     * 转化时间(精确到天(今天 或昨天): 今天, 昨天,  MM-dd, YYYY-MM-dd)
     *
     * @param time time
     * @return String
     */
    public static String translateDateType2(Long time) {
        //时间转化文字: 今天, 昨天,  MM-dd, YYYY-MM-dd
        Calendar currentDate = Calendar.getInstance();
        // Same midnight computation as translateDate(Long).
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        todayStart.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        todayStart.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayStartTime = todayStart.getTimeInMillis();
        if (time >= todayStartTime && time < todayStartTime + 1 * 24 * 3600 * 1000) {
            return "今天";
        } else if (time < todayStartTime && time >= todayStartTime - 1 * 24 * 3600 * 1000) {
            return "昨天";
        } else {
            // Any time outside today and yesterday, future days included, is shown as a date. The
            // day before yesterday in the current year gives MM-dd, for example.
            Date d = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return (cal.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) ? new SimpleDateFormat("MM-dd").format(new Date(time)) : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        }
    }


    /**
     * 转化时间(精确到时分: 今天 00:00, MM-dd 00:00, YYYY-MM-dd 00:00)
     *
     * @param time time
     * @return String
     */
    public static String translateDateType1(Long time) {
        //时间转化文字: 今天 00:00, MM-dd 00:00, yyyy-MM-dd HH:mm
        Calendar currentDate = Calendar.getInstance();
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        todayStart.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        todayStart.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayStartTime = todayStart.getTimeInMillis();
        // Today is the window [midnight, midnight + 86,400,000 ms).
        if (time >= todayStartTime && time < todayStartTime + 1 * 24 * 3600 * 1000) {
            // 时间文本中小时以0开头, 则删除0
            String tmpTime = new SimpleDateFormat("今天 HH:mm").format(new Date(time));
            // Only the space before the hour precedes a digit, so 今天 08:05 becomes 今天 8:05 and 今天
            // 00:30 becomes 今天 0:30.
            if (!TextUtils.isEmpty(tmpTime) && tmpTime.contains(" 0")) {
                tmpTime = tmpTime.replace(" 0", " ");
            }
            return tmpTime;
        } else {
            // For any other day, past or future, the output is the date plus the time. The year
            // appears only when it differs from the current one, and here the hour keeps its
            // leading zero.
            Date d = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return (cal.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) ? new SimpleDateFormat("MM-dd HH:mm").format(new Date(time)) : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        }
    }

    /**
     * 参数seconds: 格林威治秒
     */
    public static String translateDate(long time, long curTime) {
        //时间转化文字: 1分钟前(1分钟内), X分钟前(1小时内), 今天 HH:mm(今天, 1小时以前)
        //昨天 HH:mm, 前天 HH:mm, 其余为 yyyy-MM-dd HH:mm
        Calendar todayStart = Calendar.getInstance();
        // curTime is in seconds, so multiplying by 1000 gives millis whose millisecond field is
        // already zero. That is why only hour, minute and second need clearing.
        todayStart.setTimeInMillis(curTime * 1000);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        // Divided back to seconds so every comparison below uses the same unit as time.
        long todayStartTime = todayStart.getTimeInMillis() / 1000;

        // Any time from midnight of curTime's day onward counts as today.
        if (time >= todayStartTime) {
            long diff = curTime - time;
            // diff is the number of seconds before curTime, and anything up to 60 shows as 1分钟前.
            if (diff <= 1 * 60) {
                return "1分钟前";
            } else if (diff <= 1 * 60 * 60) {
                // Integer division truncates: 150 s gives 2分钟前 and 3600 s gives 60分钟前.
                diff = diff / (60);
                return "" + ((diff > 0) ? diff : 1) + "分钟前";
            } else {
                // More than an hour ago but still today, so the clock time is shown with the
                // hour's leading zero removed, as in 今天 9:15.
                String tmpTime = new SimpleDateFormat("今天 HH:mm").format(new Date(time * 1000));
                if (!TextUtils.isEmpty(tmpTime) && tmpTime.contains(" 0")) {
                    tmpTime = tmpTime.replace(" 0", " ");
                }
                return tmpTime;
            }
        } else if (time < todayStartTime && time >= todayStartTime - 1 * 24 * 3600) {
            // Yesterday is the window [midnight − 86,400, midnight) in seconds.
            String tmpTime = new SimpleDateFormat("昨天 HH:mm").format(new Date(time * 1000));
            if (!TextUtils.isEmpty(tmpTime) && tmpTime.contains(" 0")) {
                tmpTime = tmpTime.replace(" 0", " ");
            }
            return tmpTime;
        } else if (time < todayStartTime - 1 * 24 * 3600 && time >= todayStartTime - 2 * 24 * 3600) {
            // The day before yesterday is the next 86,400-second window back.
            String tmpTime = new SimpleDateFormat("前天 HH:mm").format(new Date(time * 1000));
            if (!TextUtils.isEmpty(tmpTime) && tmpTime.contains(" 0")) {
                tmpTime = tmpTime.replace(" 0", " ");
            }
            return tmpTime;
        }
        // Everything older gets the full date with the hour's
        // leading zero removed: "... 08:30" becomes "... 8:30".
        String tmpTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
        if (!TextUtils.isEmpty(tmpTime) && tmpTime.contains(" 0")) {
            tmpTime = tmpTime.replace(" 0", " ");
        }
        return tmpTime;
    }

    /**
     * Same second-based units and day boundaries as translateDate(long, long). Any time
     * from today's midnight onward, including the future, is "今天".
     */
    public static String getDate(long time, long curTime) {

        Calendar todayStart = Calendar.getInstance();
        todayStart.setTimeInMillis(curTime * 1000);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        long todayStartTime = todayStart.getTimeInMillis() / 1000;

        if (time >= todayStartTime) {
            return "今天";
        } else if (time < todayStartTime && time >= todayStartTime - 1 * 24 * 3600) {
            return "昨天";
        } else if (time < todayStartTime - 1 * 24 * 3600 && time >= todayStartTime - 2 * 24 * 3600) {
            return "前天";
        } else {
            // Whole days before midnight, plus one. A time 3.5 days earlier gives d = 3, shown as
            // "4天前". Exactly three days earlier gives "4天前".
            int d = (int) ((todayStartTime - time) / (3600 * 24));
            return (d + 1) + "天前";
        }
    }

    /**
     * M月d日 HH:mm
     *
     * @param time
     * @return
     */
    public static String getMMddHHmmData(Long time) {
        // Two spaces separate the day from the time; month and day print without leading zeros.
        Date d = new Date(time);
        return new SimpleDateFormat("M月d日  HH:mm").format(d);
    }

    /**
     * MM-dd
     *
     * @param time
     * @return
     */
    public static String getMMddata(Long time) {
        // Shows month and day only, with no year, in the default time zone.
        Date d = new Date(time);
        return new SimpleDateFormat("MM-dd").format(d);
    }

    /**
     * yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getYYMMddDataCutOffWithLine(Long time) {
        Date d = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /**
     * yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getYYMMddDataCutOffWithPoint(Long time) {
        // Produces the same dash-separated pattern as getYYMMddDataCutOffWithLine.
        Date d = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
