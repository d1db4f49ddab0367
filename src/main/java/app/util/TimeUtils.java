package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 关于时间的一些工具类
 *
 */
public class TimeUtils {
    /**
     * Pads 0 to 9 with one leading zero, e.g. 7 gives "07"; negatives and values of 10 or more
     * come back as plain digits.
     */
    private static String pad(int c) {
        return c >= 0 && c < 10 ? "0" + Integer.toString(c) : "" + c;
    }

    /**
     *  根据时间戳获取时间格式
     *
     * @param timeMillis Unix时间戳
     * @param format  格式化
     * @return 格式化后的时间，format 为空时返回空字符串
     */
    public static String convertSecondsToFormat(long timeMillis,  String format){
        String result = "";

        if (TextUtils.isEmpty(format)) {
            return result;
        }

        // timeMillis is in milliseconds since the epoch. The result uses the device's default time
        // zone and locale.
        Date date = new Date(timeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        result =  simpleDateFormat.format(date);

        return result;
    }

    /**
     * 把秒转换成时间
     * <p>
     * Converts number of seconds to the following string format:
     * mm:ss (less than one hour) or hh:mm:ss, capped at 99:59:59
     *
     * @param totalSeconds 秒
     * @return 格式化后的时间
     */
    public static String convertSecondsToTime(long totalSeconds) {
        if (totalSeconds <= 0) {
            return "00:00";
        }
        // 将秒转换为int
        int seconds = (int) totalSeconds;
        // 小于1小时的
        if (seconds / 60 < 60) {
            int minute = seconds / 60;
            seconds %= 60;
            return pad(minute) + ":" + pad(seconds);
        } else {// 大于1小时的

            int hour = seconds / 60 / 60;

            if (hour > 99) {
                return "99:59:59";
            }

            // Example: 3725 gives hour 1, minute 2, seconds 5, so "01:02:05".
            int minute = (seconds - hour * 3600) / 60;
            seconds = (seconds - hour * 3600 - minute * 60);

            return pad(hour) + ":" + pad(minute) + ":" + pad(seconds);
        }
    }


}
