/*
 * Holds a date with a 1-based month and does its arithmetic by building a cleared
 * java.util.Calendar and reading the result back. Each modify call returns a new instance and
 * leaves this one unchanged.
 */
package com.zalralio.h_doctor.view.calendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day as year, month (1-12) and day of month.
 */
public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(Calendar c) {
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the time fields, so before() comparisons between dates depend on the day
        // alone.
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** The first day of the month offset months away. */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = toCalendar();
        // Moving to day 1 before adding months keeps a 31st from rolling into the month after
        // next; the result is always a month's first day.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new CalendarDate(c);
    }

    public CalendarDate modifyDay(int offset) {
        Calendar c = toCalendar();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new CalendarDate(c);
    }

    /** The Sunday that starts this date's week. */
    public CalendarDate weekStart() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a Wednesday (4) goes back 3 days.
        // The week starts on Sunday whatever the locale.
        return modifyDay(1 - toCalendar().get(Calendar.DAY_OF_WEEK));
    }

    public boolean sameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal dates always give equal hashes, as equals requires.
        return (year * 12 + month) * 31 + day;
    }

    /** yyyy-MM-dd, the key of the mark data. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
