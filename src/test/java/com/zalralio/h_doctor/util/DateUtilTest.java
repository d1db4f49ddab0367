/*
 * Checks DateUtil's day labels and day counts against times built around local midnight, so the
 * results hold in any time zone the run uses.
 */
package com.zalralio.h_doctor.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilTest {

    /**
     * Start of today in the default time zone.
     */
    private static long midnightToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void recentDaysGetTheirNames() {
        long midnight = midnightToday();
        long hour = 60 * 60 * 1000L;
        assertEquals("今天", DateUtil.translateDate(midnight + hour));
        assertEquals("昨天", DateUtil.translateDate(midnight - hour));
        // 25 hours before midnight is 23:00 two days back, which gets the third label.
        assertEquals("前天", DateUtil.translateDate(midnight - 25 * hour));
    }

    @Test
    public void olderDaysOfAnotherYearShowTheYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        long time = c.getTimeInMillis();
        // A date two years back can't be one of the three named days, so the full date with its
        // year is expected.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(time), DateUtil.translateDate(time));
    }

    @Test
    public void dayCountCrossesTheYearAndIgnoresOrder() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long newYearsEve = f.parse("2023-12-31 23:00").getTime();
        long nextDay = f.parse("2024-01-01 01:00").getTime();
        // 23:00 to 01:00 is two hours but crosses a date change, so the count is 1 in either
        // argument order. 2024 is a leap year, which gives 366.
        assertEquals(1, DateUtil.deltDays(newYearsEve, nextDay));
        assertEquals(1, DateUtil.deltDays(nextDay, newYearsEve));
        assertEquals(366, DateUtil.deltDays(f.parse("2024-01-01 00:00").getTime(), f.parse("2025-01-01 00:00").getTime()));
    }
}
