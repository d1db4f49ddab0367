/*
 * Feeds a ViewPager with an endless run of pages, drawn by three reused Calendar views chosen by
 * position % 3. Which month or week a page shows comes only from anchorDate and anchorPosition,
 * and selectedDate is shared by all three. setPrimaryItem records the settled page, and every
 * change of anchor, selection or mode redraws it and its two neighbours. Switching between month
 * and week re-anchors the current page, so the pager's position never jumps.
 */
package com.zalralio.h_doctor.view.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalralio.h_doctor.view.calendar.CalendarMarkStore;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;
import com.zalralio.h_doctor.view.calendar.view.Calendar;
import com.zalralio.h_doctor.view.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

import listener.CalendarSelectListener;
import renderer.DayRenderer;

/**
 * Pages of a MonthPager. Three Calendar views are reused (page position % 3); page p shows the
 * month (or week) that lies p - anchorPosition months (weeks) from anchorDate.
 */
public class CalendarAdapter extends PagerAdapter implements Calendar.OnSelectionChange {
    /**
     * Positions p-1, p and p+1 always have different remainders mod 3, so neighbouring pages never
     * share a view.
     */
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private CalendarAttr.CalendayType calendarType;
    private DayRenderer dayRenderer;
    private CalendarDate anchorDate = new CalendarDate();
    private int anchorPosition = MonthPager.INITIAL_POSITION;
    private CalendarDate selectedDate = new CalendarDate();
    private int currentPosition = MonthPager.INITIAL_POSITION;

    public CalendarAdapter(Context context, CalendarSelectListener listener,
                           CalendarAttr.CalendayType calendarType, DayRenderer dayRenderer) {
        this.calendarType = calendarType;
        this.dayRenderer = dayRenderer;
        for (int i = 0; i < 3; i++) {
            Calendar calendar = new Calendar(context, listener, this);
            // Each page gets its own copy of the renderer.
            calendar.setDayRenderer(dayRenderer.copy());
            pagers.add(calendar);
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public CalendarAttr.CalendayType getCalendarType() {
        return calendarType;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getCount() {
        // Effectively endless in both directions around the starting position.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = pagers.get(position % pagers.size());
        // A reused view may still be attached from its earlier position, and it must be detached
        // before it is added again.
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        show(calendar, position);
        // The tag records which position the shared view shows now; destroyItem checks it.
        calendar.setTag(position);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // the view may already show another position (pages share three views)
        if (((View) object).getParent() == container && Integer.valueOf(position).equals(((View) object).getTag())) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Tracks the settled page; refreshPages and the mode switches are relative to it.
        currentPosition = position;
    }

    private CalendarDate seedOf(int position) {
        // Example: two pages right of the anchor show the month two after anchorDate's month, or
        // in week mode the Sunday 14 days after the anchor week's Sunday.
        int offset = position - anchorPosition;
        return calendarType == CalendarAttr.CalendayType.WEEK
                ? anchorDate.weekStart().modifyDay(offset * 7) : anchorDate.modifyMonth(offset);
    }

    private void show(Calendar calendar, int position) {
        CalendarDate seed = seedOf(position);
        // the anchor page keeps the anchor day itself as its seed
        calendar.showDate(position == anchorPosition ? anchorDate : seed, calendarType, selectedDate);
    }

    private void refreshPages() {
        for (int p = currentPosition - 1; p <= currentPosition + 1; p++) {
            Calendar calendar = pagers.get(p % pagers.size());
            show(calendar, p);
            calendar.setTag(p);
        }
    }

    @Override
    public void onSelected(CalendarDate date) {
        // Called by a page on a tap; all three pages are redrawn so the highlight moves on the
        // neighbours too.
        selectedDate = date;
        refreshPages();
    }

    /** Selects the date and shows its month (week) on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchorDate = date;
        // Re-anchors here so the current page shows the date's month or week without paging.
        anchorPosition = currentPosition;
        refreshPages();
    }

    public void setMarkData(HashMap<String, String> markData) {
        CalendarMarkStore.saveMarkData(markData);
    }

    public void invalidateCurrentCalendar() {
        for (Calendar calendar : pagers) {
            calendar.invalidate();
        }
    }

    public void setCustomDayRenderer(DayRenderer dayRenderer) {
        this.dayRenderer = dayRenderer;
        for (Calendar calendar : pagers) {
            calendar.setDayRenderer(dayRenderer.copy());
        }
    }

    /** Week pages, starting at the week of the given row of the current month page. */
    public void switchToWeek(int rowIndex) {
        CalendarDate seed = pagers.get(currentPosition % pagers.size()).getSeedDate();
        // The first day of the month, moved back to its Sunday, is the month grid's row 0; adding
        // rowIndex weeks gives the tapped row's week. A negative row (rowOf returns -1 when not
        // found) falls back to row 0.
        anchorDate = seed.modifyMonth(0).weekStart().modifyDay(Math.max(rowIndex, 0) * 7);
        anchorPosition = currentPosition;
        calendarType = CalendarAttr.CalendayType.WEEK;
        refreshPages();
    }

    /** Month pages, starting at the month of the current week page. */
    public void switchToMonth() {
        // The Saturday of the current week decides the month, so a week spanning two months opens
        // the later one.
        anchorDate = pagers.get(currentPosition % pagers.size()).getSeedDate().weekStart().modifyDay(6);
        anchorPosition = currentPosition;
        calendarType = CalendarAttr.CalendayType.MONTH;
        refreshPages();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
