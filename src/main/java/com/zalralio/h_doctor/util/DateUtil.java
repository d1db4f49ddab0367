/*
 * Formats and parses times for display. Millisecond or second timestamps become pattern strings,
 * clock-style durations, weekday names and relative labels such as 今天, 昨天, 前天 or "N分钟前", and
 * strings are parsed back into Date objects or epoch seconds. Every method is static and builds
 * its own Calendar and SimpleDateFormat on each call, so calls share no state, and formatting uses
 * the default time zone. The relative-label methods first find midnight of the current or supplied
 * day, then test the timestamp against day-sized windows around it. Some methods take milliseconds
 * and others seconds, so check each one's unit.
 */
package com.zalralio.h_doctor.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

	/**
	 * DATE_TIME_PATTERN and DATE_TIME_SECOND_PATTERN hold the same text, as do DATE_PATTERN and
	 * DATE_PATTERN_ALT.
	 */
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String TIME_PATTERN = "HH:mm:ss";

	public static final String CHINESE_DATE_TIME_PATTERN = "yyyy年M月d日 HH:mm:ss";

	public static final String DATE_TIME_UPPER_DAY_PATTERN = "yyyy-MM-DD HH:mm:ss";

	public static final String CHINESE_TIME_DATE_YEAR_PATTERN = "hh:mm M月d日 yyyy";

	public static final String HOUR_MINUTE_PATTERN = "HH:mm";

	public static final String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm";

	public static final String DATE_HOUR_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

	public static final String DATE_TIME_SECOND_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static final String MONTH_DAY_PATTERN = "MM-dd";

	public static final String DATE_PATTERN_ALT = "yyyy-MM-dd";
	public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";



	// 将一位数数字补零拼接为两位数
	private static String padTwoDigits(int num) {
		// Only 0 to 9 get a leading zero; other values are returned as they are, e.g. 7 gives
		// "07", 42 gives "42" and -3 gives "-3".
		return (num >= 0 && num < 10) ? "0" + Integer.toString(num) : "" + num;
	}

	/**
	 * 毫秒转字符串时间日期 -> 时间
	 *
	 * @param millis
	 * @param pattern
	 * @return
	 */
	public static String convertSecondsToFormat(long millis, String pattern) {
		// A null or empty pattern yields "" instead of an exception. The value is read as
		// milliseconds since the epoch and formatted in the default locale.
		if (TextUtils.isEmpty(pattern)){
			return "";
		}
		Date date = new Date(millis);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * 根据秒数转换为00:00:00形式的时间
	 *
	 * @param seconds
	 * @return
	 */
	public static String convertSecondsToTime(long seconds) {
		// Non-positive input returns "00:00". Under one hour the result is mm:ss, otherwise
		// HH:mm:ss, capped at "99:59:59" once hours exceed 99. Example: 3725 gives 62 minutes, so
		// hours 1, minutes 2 and secondsLeft 3725 - 3600 - 120 = 5, giving "01:02:05".
		String time = "00:00";

		if (seconds <= 0){
			return time;
		}

		int totalSeconds = (int) seconds;
		int minutes = totalSeconds / 60;
		if (minutes < 60) {
			int secondsLeft = totalSeconds % 60;
			time = padTwoDigits(minutes) + ":" + padTwoDigits(secondsLeft);
		} else {// 表示大于60分钟
			int hours = minutes / 60;
			if (hours > 99) {// 表示大于99小时
				return "99:59:59";
			}
			minutes = minutes % 60;
			int secondsLeft = (int) (seconds - hours * 3600 - minutes * 60);
			time = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(secondsLeft);
		}
		return time;
	}

	/**
	 * Unlike formatDate, any pattern or formatting exception reaches the caller.
	 */
	public static String dateToString(Date sourceDate, String format) throws Exception {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		String string = simpleDateFormat.format(sourceDate);
		return string;
	}

	/**
	 * Counts calendar-day boundaries crossed, not 24-hour periods, and ignores argument order
	 * because the smaller timestamp is always taken as the start. Across years it adds 365 or 366
	 * for each year from year1 up to year2, excluding year2, and then adds the day-of-year
	 * difference. Example: from day 365 of a common year to day 1 of the next, 365 + (1 - 365) =
	 * 1.
	 */
	public static int deltDays(long start, long end) {
		Calendar ca1 = Calendar.getInstance();
		ca1.setTime(new Date(start < end ? start : end));
		Calendar ca2 = Calendar.getInstance();
		ca2.setTime(new Date(start < end ? end : start));
		int day1 = ca1.get(Calendar.DAY_OF_YEAR);
		int day2 = ca2.get(Calendar.DAY_OF_YEAR);
		int year1 = ca1.get(Calendar.YEAR);
		int year2 = ca2.get(Calendar.YEAR);

		if (year1 != year2) {
			int d = 0;
			for (int i = year1; i < year2; i++) {
				// Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
				if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
					d += 366;
				} else {
					d += 365;
				}
			}
			return d + (day2 - day1);
		} else {
			return day2 - day1;
		}
	}

	/**
	 * Any exception from building or applying the pattern is printed, and null is returned.
	 */
	public static String formatDate(Date sourceDate, String pattern) {
		SimpleDateFormat sdf;
		String result = null;
		try {
			sdf = new SimpleDateFormat(pattern);
			result = sdf.format(sourceDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Takes milliseconds, truncates them to whole seconds and renders HH:mm:ss with no cap on
	 * hours. Example: 3,725,000 ms is 3725 s, so 1 h, 2 min, 5 s, giving "01:02:05".
	 */
	public static String getCountDown(long time) {
		long second = time / 1000;
		long hour = second / (60 * 60);
		second = second - (hour * 60 * 60);
		long min = second / 60;
		second = second - (min * 60);
		return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (second < 10 ? "0" + second : second);
	}

	public static int getCurrentHour() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 根据秒数获取日期字符串
	 */
	public static String getDate(long date, long currentDate) {
	    // Both arguments are epoch seconds. currentDate is floored to local midnight, and
	    // firstInMills holds that midnight in seconds. Any date at or after it, including future
	    // ones, is 今天. The one-day and two-day windows before it give 昨天 and 前天.
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTimeInMillis(currentDate * 1000);
	    calendar.set(Calendar.HOUR_OF_DAY , 0);
	    calendar.set(Calendar.MINUTE , 0);
	    calendar.set(Calendar.SECOND , 0);
	    calendar.set(Calendar.MILLISECOND , 0);

	    long firstInMills = calendar.getTimeInMillis()/1000;

	    //今天的时间
	    if(date >= firstInMills) {
		    return "今天";
	    }

	    //昨天的时间
	    if(date < firstInMills && date >= firstInMills - 86400) {
		    return "昨天";
	    }

	    //前天的时间
	    if(date < firstInMills - 86400 && date >= firstInMills - 86400 * 2) {
		    return "前天";
	    }

	    //更早时间
	    long ago = (firstInMills - date) / 86400 + 1;
	    return ago + "天前";
	    
	}

	/**
	 * 将日期转换为秒数
	 *
	 * @param dateStr 日期
	 * @return 秒数
	 */
	public static long getDateToTimeStamp(String dateStr) {
		long date = 0;
		// Parses in the default zone and returns epoch seconds. A string not matching "yyyy-MM-dd
		// HH:mm" makes it print the stack trace and return 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			date = sdf.parse(dateStr).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int getDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Day of month, starting at 1.
		return calendar.get(Calendar.DATE);
	}

	public static int getDayOfYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * month is 1-based, and a year of 0 means the current year. cal is used only to read the
	 * smallest day of the target month. The result is epoch milliseconds at local 00:00:00.000 of
	 * that day.
	 */
	public static long getFirstDayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, month - 1);
		int minDate = cal.getActualMinimum(Calendar.DAY_OF_MONTH);

		Calendar cal_1 = Calendar.getInstance();
		Calendar cal_2 = Calendar.getInstance();

		if (year == 0) {
			cal_2.set(Calendar.YEAR, cal_1.get(Calendar.YEAR));
		} else {
			cal_2.set(Calendar.YEAR, year);
		}
		cal_2.set(Calendar.MONTH, month - 1);
		cal_2.set(Calendar.DAY_OF_MONTH, minDate);
		cal_2.set(Calendar.HOUR_OF_DAY, 0);
		cal_2.set(Calendar.MINUTE, 0);
		cal_2.set(Calendar.SECOND, 0);
		cal_2.set(Calendar.MILLISECOND, 0);
		return cal_2.getTimeInMillis();
	}

	public static long getLastDayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// The day is set to 1 before year and month change so that getActualMaximum measures the
		// target month. Left on the 31st, a lenient calendar set to a 30-day month would roll into
		// the next month and report that month's length.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		if (year != 0) {
			cal.set(Calendar.YEAR, year);
		}
		cal.set(Calendar.MONTH, month - 1);
		int maxDate;
		if (month == 2) {
			maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else {
			maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		Calendar cal_1 = Calendar.getInstance();// 获取当前日期
		Calendar cal_2 = Calendar.getInstance();
		if (year == 0) {
			cal_2.set(Calendar.YEAR, cal_1.get(Calendar.YEAR));
		} else {
			cal_2.set(Calendar.YEAR, year);
		}
		cal_2.set(Calendar.MONTH, month - 1);
		cal_2.set(Calendar.DAY_OF_MONTH, maxDate);
		cal_2.set(Calendar.HOUR_OF_DAY, 0);
		cal_2.set(Calendar.MINUTE, 0);
		cal_2.set(Calendar.SECOND, 0);
		// Adds one day minus one second to 00:00:00 of the last day, which lands on 23:59:59 of
		// that day.
		return cal_2.getTimeInMillis() + 24 * 60 * 60 * 1000 - 1000;
	}

	public static String getMMddHHmmData(Long timestamp) {
		String result;
		Date date = new Date(timestamp);
		// M and d are not zero-padded, and two spaces separate 日 from the hour. The Long argument
		// is unboxed, so null throws NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat("M月d日  HH:mm");
		result = sdf.format(date);
		return result;
	}

	public static String getMMddata(Long timestamp) {
		String result;
		Date date = new Date(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		result = sdf.format(date);
		return result;
	}

	public static int getMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, so January returns 0 and not 1.
		return calendar.get(Calendar.MONTH);
	}

	/**
	 * Same as getDateToTimeStamp, but the pattern includes seconds. A parse failure is printed and
	 * 0 is returned.
	 */
	public static long getSecFromYYMMddHHmmss(String dateStr) {
		long date = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdf.parse(dateStr).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static long getTodayZeroInMills() {
		Calendar cal = Calendar.getInstance();
		// Midnight of today in the default zone, in milliseconds; translateDateType6 uses it as
		// the start of "today".
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	public static String getWeeDay(Date date) {
		// getWeeNum returns Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7. Each
		// constant maps to its Chinese weekday name, with 未知 as the fallback.
		int WeeNumber = getWeeNum(date);
		String result;
		switch (WeeNumber) {
		case Calendar.SUNDAY:
			result = "星期日";
			break;
		case Calendar.MONDAY:
			result = "星期一";
			break;
		case Calendar.TUESDAY:
			result = "星期二";
			break;
		case Calendar.WEDNESDAY:
			result = "星期三";
			break;
		case Calendar.THURSDAY:
			result = "星期四";
			break;
		case Calendar.FRIDAY:
			result = "星期五";
			break;
		case Calendar.SATURDAY:
			result = "星期六";
			break;
		default:
			result = "未知";
			break;
		}
		return result;
	}

	public static int getWeeNum(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 获取星期时间数据类型1
	 * 
	 * @param longData
	 * @return
	 */
	public static String getWeekDayType1(long longData) {
		// "E" gives the short weekday name in the default locale, so the text follows the device
		// language; getWeekDayType2 uses "EEEE" for the full name.
		String mDateTime = new SimpleDateFormat("E").format(longData);
		return mDateTime;
	}

	/**
	 * 获取星期时间数据类型2
	 * 
	 * @param longData
	 * @return
	 */
	public static String getWeekDayType2(long longData) {
		String mDateTime = new SimpleDateFormat("EEEE").format(longData);
		return mDateTime;
	}
	
	
	/**
	 * 获取时间是一年中的第几个星期
	 * 
	 * @param longData
	 * 
	 * @return
	 */
	public static int  getWeekIndexInYear(long longData) {
		Calendar calendar = Calendar.getInstance();
		// With Monday as the first day, a Sunday counts in the week that began on the preceding
		// Monday. This must be set before the week field is read.
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.setTimeInMillis(longData);
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	public static String getYYMMDD2(Long timestamp) {
		String result;
		Date date = new Date(timestamp);
		Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		mCalendar.setTime(date);
		// Dot-separated date in the default zone; the GMT+08:00 calendar does not feed into the
		// SimpleDateFormat.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		result = sdf.format(date);
		return result;
	}

	public static String getYYMMddDataCutOffWithLine(Long timestamp) {
		String result;
		Date date = new Date(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		result = sdf.format(date);
		return result;
	}

	public static String getYYMMddDataCutOffWithPoint(Long timestamp) {
		String result;
		Date date = new Date(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		result = sdf.format(date);
		return result;
	}

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 转换时间
	 * 
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(String time, String pattern) {
		// On a parse failure the trace is printed and null is returned; stringToDate instead
		// throws to the caller.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static Date stringToDate(String string, String format) throws Exception {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date date = simpleDateFormat.parse(string);
		return date;
	}

	public static String translateDate(Long datetime) {
		// byCalendar is copied from now and then cleared to 00:00:00.000 of today. Later branches
		// use it as the start of today.
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);
		// The windows are half-open: [midnight, +1 day) is 今天, [-1 day, midnight) is 昨天 and [-2
		// days, -1 day) is 前天. 24 * 60 * 60 * 1000 = 86,400,000, and twice that still fits in an
		// int.
		if (datetime >= byCalendar.getTimeInMillis() && datetime < byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
			return "今天";
		} else if (datetime >= byCalendar.getTimeInMillis() - 24 * 60 * 60 * 1000 && datetime < byCalendar.getTimeInMillis()) {
			return "昨天";
		} else if (datetime >= byCalendar.getTimeInMillis() - 24 * 60 * 60 * 1000 * 2 && datetime < byCalendar.getTimeInMillis() - 24 * 60 * 60 * 1000) {
			return "前天";
		} else if (datetime > byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
			// Times more than one day past midnight show MM-dd within the current year and
			// yyyy-MM-dd otherwise. The final branch applies the same rule to older times and to
			// the exact start of tomorrow.
			Date mDate = new Date(datetime);
			SimpleDateFormat sdf = null;
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);
			int YKD = curCalendar.get(Calendar.YEAR);
			int YCD = byCalendar.get(Calendar.YEAR);
			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
			}
			return sdf.format(mDate);
		} else {
			SimpleDateFormat sdf;
			Date mDate = new Date(datetime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);

			int YKD = curCalendar.get(Calendar.YEAR);
			int YCD = byCalendar.get(Calendar.YEAR);
			LogUtils.d("SimpleDateFormat", YKD + " " + YCD);
			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
			}
			return sdf.format(mDate);
		}
	}

	public static String translateDateType1(Long datetime) {
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);

		if (datetime >= byCalendar.getTimeInMillis() && datetime < byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
			// Chinese characters are not pattern letters, so 今天 is copied through as literal text.
			SimpleDateFormat sdf = new SimpleDateFormat("今天 HH:mm");
			String str = sdf.format(new Date(datetime));

			// Replacing " 0" strips the hour's leading zero, since the only space sits before the
			// hour: "今天 08:05" becomes "今天 8:05" and "今天 00:30" becomes "今天 0:30".
			if (!TextUtils.isEmpty(str) && str.contains(" 0")) {
				StringBuilder sb = new StringBuilder();
				str = sb.append(str).toString().replace(" 0", " ");
			}
			return str;

		} else {
			// Every time outside today, including tomorrow and later, gets a full date and time,
			// with the year dropped inside the current year.
			SimpleDateFormat sdf;
			Date mDate = new Date(datetime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);

			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd HH:mm");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			}
			return sdf.format(mDate);
		}
	}

	public static String translateDateType2(Long datetime) {
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);

		// Only today and yesterday get words. 前天, older and future times all fall to the date-only
		// branch.
		if (datetime >= byCalendar.getTimeInMillis() && datetime < byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
			return "今天";
		} else if (datetime < byCalendar.getTimeInMillis() && datetime >= byCalendar.getTimeInMillis() - 24 * 60 * 60 * 1000) {
			return "昨天";
		} else {
			Date mDate = new Date(datetime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);

			SimpleDateFormat sdf = null;
			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
			}
			return sdf.format(mDate);
		}
	}

	/**
	 * Measures elapsed time from now in milliseconds rather than calendar days. A time 23 hours
	 * ago reads "23小时前" even if it fell on yesterday's date. Future times give a negative xz and
	 * so read 刚刚.
	 */
	public static String translateDateType3(long date) {
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);
		long datetime = System.currentTimeMillis();
		long d = byCalendar.getTimeInMillis();
		long xz = datetime - date;

		// Hours and minutes truncate, e.g. 90 minutes gives "1小时前". From 24 to under 48 hours the
		// result is 昨天, and beyond that it is whole days, e.g. 50 hours gives "2天前".
		if (xz < 24 * 60 * 60 * 1000) {
			if (xz < 1 * 60 * 1000) {
				return "刚刚";
			} else if (xz < 60 * 60 * 1000) {
				return xz / (60 * 1000) + "分钟前";
			} else {
				return xz / (60 * 60 * 1000) + "小时前";
			}
		} else if (xz < 2 * 24 * 60 * 60 * 1000) {
			return "昨天";
		} else {
			return xz / (24 * 60 * 60 * 1000) + "天前";
		}
	}

	/**
	 * 与 translateDateType3 类似,超过两天时返回日期
	 * 
	 * @param date
	 * @return
	 */
	public static String translateDateType4(long date) {
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);
		long datetime = System.currentTimeMillis();
		long xz = datetime - date;

		// Same elapsed-time thresholds as translateDateType3. From 48 hours on it formats the
		// date, omitting the year when it matches the current year.
		if (xz < 24 * 60 * 60 * 1000) {
			if (xz < 1 * 60 * 1000) {
				return "刚刚";
			} else if (xz < 60 * 60 * 1000) {
				return xz / (60 * 1000) + "分钟前";
			} else {
				return xz / (60 * 60 * 1000) + "小时前";
			}
		} else if (xz < 2 * 24 * 60 * 60 * 1000) {
			return "昨天";
		} else {
			SimpleDateFormat sdf;
			Date mDate = new Date(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);

			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
			}
			return sdf.format(mDate);
		}
	}
	
	
		
	
    /**
     * No relative words: it gives the date and time, dropping the year only when it matches the
     * current year.
     */
    public static String translateDateType5(long date){
    	Calendar curCalendar = Calendar.getInstance();
		SimpleDateFormat sdf;
		Date mDate = new Date(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mDate);

		if (calendar.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)) {
			sdf = new SimpleDateFormat("MM-dd HH:mm");
		} else {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		}
		return sdf.format(mDate);
    	
    }	
	
    public static String translateDateType6(long date){
    	Calendar curCalendar = Calendar.getInstance();
		SimpleDateFormat sdf;
		Date mDate = new Date(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mDate);
		// The seven-day span is measured both ways, so near-future times can also take the short
		// forms.
		long currentTime=System.currentTimeMillis();
		// The week number is compared, with weeks starting on Monday, for times within seven days of now.
		if(Math.abs(currentTime - date) < 7L * 24 * 60 * 60 * 1000 && DateUtil.getWeekIndexInYear(date) == DateUtil.getWeekIndexInYear(currentTime)){
			// After today's midnight the result is the time alone. Within the 24 hours before that
			// midnight it is "昨天 HH:mm". Earlier days of the week get the short weekday name
			// followed directly by the time, with no space.
			if(DateUtil.getTodayZeroInMills() <= date){
				sdf = new SimpleDateFormat("HH:mm");
				return sdf.format(mDate);
			}else if(DateUtil.getTodayZeroInMills()-24*60*60*1000<=date){
				sdf = new SimpleDateFormat("HH:mm");
				return "昨天 " + sdf.format(mDate); 
			}else {
				sdf = new SimpleDateFormat("HH:mm");
				return DateUtil.getWeekDayType1(date) + sdf.format(mDate); 
			}
			
		}else {
			// Times more than seven days away, or in a different week, show the date and time,
			// with the year omitted inside the current year.
			if (calendar.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd HH:mm");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			}
			return sdf.format(mDate);
		}
    	
    }	

	
	
	/**
	 * 与 translateDateType1 相同,另外将明天的时间显示为"明天 HH:mm"
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String translateDateTypePre(Long timestamp) {
		Calendar curCalendar = Calendar.getInstance();
		Calendar byCalendar = Calendar.getInstance();
		byCalendar.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		byCalendar.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		byCalendar.set(Calendar.DATE, curCalendar.get(Calendar.DATE));
		byCalendar.set(Calendar.HOUR_OF_DAY, 0);
		byCalendar.set(Calendar.MINUTE, 0);
		byCalendar.set(Calendar.SECOND, 0);
		byCalendar.set(Calendar.MILLISECOND, 0);

		if (timestamp >= byCalendar.getTimeInMillis() && timestamp < byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
			SimpleDateFormat sdf = new SimpleDateFormat("今天 HH:mm");
			String str = sdf.format(new Date(timestamp));

			if (!TextUtils.isEmpty(str) && str.contains(" 0")) {
				StringBuilder sb = new StringBuilder();
				str = sb.append(str).toString().replace(" 0", " ");
			}
			return str;

		} else if (timestamp >= byCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000 && timestamp < byCalendar.getTimeInMillis() + 2 * 24 * 60 * 60 * 1000) {
			// The [midnight + 1 day, midnight + 2 days) window is tomorrow, formatted like today
			// with the hour's leading zero stripped, e.g. "明天 9:00".
			SimpleDateFormat sdf = new SimpleDateFormat("明天 HH:mm");
			String str = sdf.format(new Date(timestamp));
			if (!TextUtils.isEmpty(str) && str.contains(" 0")) {
				StringBuilder sb = new StringBuilder();
				str = sb.append(str).toString().replace(" 0", " ");

			}
			return str;
		} else {
			SimpleDateFormat sdf;
			Date mDate = new Date(timestamp);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mDate);

			// Past days and times two or more days ahead fall here. The year shows only when it
			// differs from the current year.
			if (calendar.get(Calendar.YEAR) == byCalendar.get(Calendar.YEAR)) {
				sdf = new SimpleDateFormat("MM-dd HH:mm");
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			}
			return sdf.format(mDate);
		}
	}

	public static String translateDate(long datetime, long currentTime) {

	    Calendar byCalendar = Calendar.getInstance();
	    // Both arguments are epoch seconds and are multiplied by 1000 only for Calendar and Date.
	    // firstInMills is midnight of currentTime's day, in seconds.
	    byCalendar.setTimeInMillis(currentTime * 1000);
	    byCalendar.set(Calendar.HOUR_OF_DAY , 0);
	    byCalendar.set(Calendar.MINUTE , 0);
	    byCalendar.set(Calendar.SECOND , 0);
	    byCalendar.set(Calendar.MILLISECOND , 0);
	    
	    long firstInMills = byCalendar.getTimeInMillis() / 1000;
		// 今天的时间
		if (datetime >= firstInMills) {
			// Elapsed seconds for a time today. Up to 60 s, including future times, reads "1分钟前".
			// Up to one hour it reads whole minutes, e.g. 150 s gives "2分钟前". Past an hour it
			// reads "今天 H:mm".
			long x = currentTime - datetime;
			if (x <= 60) {
				return "1" + "分钟前";
			} else if (x <= 60 * 60) {
				if (x / 60 > 0) {
					return x / 60 + "分钟前";
				} else {
					return "1" + "分钟前";
				}
			} else {
                return new SimpleDateFormat("今天 HH:mm").format(new Date(datetime * 1000)).replace(" 0", " ");

			}
		}

		// Yesterday's and the day-before's one-day windows, in seconds, give 昨天 or 前天 with the
		// time, the hour's leading zero stripped.
		if (datetime < firstInMills && datetime >= firstInMills - 24 * 60 * 60) {
            return new SimpleDateFormat("昨天 HH:mm").format(new Date(datetime * 1000)).replace(" 0", " ");
		}

		if (datetime < firstInMills - 24 * 60 * 60 && datetime >= firstInMills - 24 * 60 * 60 * 2) {
			return new SimpleDateFormat("前天 HH:mm").format(new Date(datetime * 1000)).replace(" 0", " ");
		}
		// Older times show the full date and time. Only the space before the hour can form " 0",
		// so "08:05" becomes "8:05" while the zero-padded month and day stay as they are.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(datetime * 1000)).replace(" 0", " ");


	}
	
	
}
