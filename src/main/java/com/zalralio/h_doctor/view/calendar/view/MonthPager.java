/*
 * A ViewPager for calendar pages whose height can be forced from outside and which tracks its own
 * selected page. Paging starts at INITIAL_POSITION, leaving room to page backwards. The
 * page-change listener keeps currentPosition up to date, and getRowIndex and selectOtherMonth both
 * work from it.
 */
package com.zalralio.h_doctor.view.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.view.calendar.component.CalendarAdapter;

/**
 * ViewPager of calendar pages, as tall as setViewheight says; paging starts in the middle of
 * the page range so that both directions are open.
 */
public class MonthPager extends ViewPager {
    /**
     * Starting page index, so there are pages below it to move back to.
     */
    public static final int INITIAL_POSITION = 1000;

    private int viewHeight;
    private int currentPosition = INITIAL_POSITION;

    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height of zero or less leaves the parent's height spec unchanged.
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewheight(int viewHeight) {
        this.viewHeight = viewHeight;
        // Asks for a new measure so onMeasure applies the new height.
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        // Integer division drops any remainder of the height, and it gives 0 until setViewheight
        // has been called.
        return viewHeight / Calendar.ROWS;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Row of the selected day on the current page; 0 if it is not on it. */
    public int getRowIndex() {
        if (!(getAdapter() instanceof CalendarAdapter)) {
            return 0;
        }
        CalendarAdapter adapter = (CalendarAdapter) getAdapter();
        // The adapter's page objects are reused in turn: the position modulo their count picks
        // one. For example, position 1001 with 3 pages gives page 2.
        Calendar page = adapter.getPagers().get(currentPosition % adapter.getPagers().size());
        // A negative row, meaning the selected date is not on this page, is clamped to 0.
        return Math.max(page.rowOf(adapter.getSelectedDate()), 0);
    }

    public void selectOtherMonth(int offset) {
        // The offset is relative to the last selected page. For example, -1 moves back one page
        // and 1 moves forward one.
        setCurrentItem(currentPosition + offset);
    }
}
