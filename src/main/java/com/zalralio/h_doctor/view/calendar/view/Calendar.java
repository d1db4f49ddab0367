/*
 * Renders one calendar page: showDate builds a grid of Day cells starting on a Sunday, one row in
 * week mode and six otherwise, giving each a state from the seed's month and the shared selection.
 * onDraw hands each cell to the DayRenderer, and a tap that stays within touch slop is turned into
 * a cell. The tap tells the adapter first, so the selection moves on every page, and then the host
 * listener, including whether the day lies in the month before or after.
 */
package com.zalralio.h_doctor.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalralio.h_doctor.view.calendar.component.CalendarAttr;
import com.zalralio.h_doctor.view.calendar.component.State;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;

import listener.CalendarSelectListener;
import renderer.DayRenderer;

/**
 * One page of the calendar: the six weeks around the seed date's month, or in week mode the
 * seed date's week, drawn cell by cell by the day renderer. A tap on a day selects it.
 */
public class Calendar extends View {
    /**
     * Six Sunday-based weeks cover any month, e.g. a 31-day month starting on a Saturday.
     */
    public static final int ROWS = 6;

    private final CalendarSelectListener listener;
    private final OnSelectionChange selectionChange;
    private DayRenderer renderer;
    private CalendarAttr.CalendayType type = CalendarAttr.CalendayType.MONTH;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate;
    /**
     * Rows beyond the shown count are null (rows 1-5 in week mode); drawing, rowOf and taps skip
     * them.
     */
    private final CalendarRow[] rows = new CalendarRow[ROWS];
    private float downX;
    private float downY;

    /** Lets the adapter move the selection on every page. */
    public interface OnSelectionChange {
        void onSelected(CalendarDate date);
    }

    public Calendar(Context context, CalendarSelectListener listener, OnSelectionChange selectionChange) {
        super(context);
        this.listener = listener;
        this.selectionChange = selectionChange;
    }

    public void setDayRenderer(DayRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate seed, CalendarAttr.CalendayType type, CalendarDate selected) {
        this.seedDate = seed;
        this.type = type;
        this.selectedDate = selected;
        CalendarDate first = type == CalendarAttr.CalendayType.WEEK
                ? seed.weekStart() : seed.modifyMonth(0).weekStart();
        int rowCount = type == CalendarAttr.CalendayType.WEEK ? 1 : ROWS;
        for (int r = 0; r < ROWS; r++) {
            rows[r] = r < rowCount ? new CalendarRow(r) : null;
            // The r < rowCount check skips filling the null rows.
            for (int c = 0; r < rowCount && c < 7; c++) {
                CalendarDate date = first.modifyDay(r * 7 + c);
                rows[r].days[c] = new Day(stateOf(date), date, r, c);
            }
        }
        invalidate();
    }

    private State stateOf(CalendarDate date) {
        // Checked first, so a selected day in a neighbouring month shows as SELECT rather than
        // PAST or NEXT.
        if (date.equals(selectedDate)) {
            return State.SELECT;
        }
        if (type == CalendarAttr.CalendayType.WEEK || date.sameMonth(seedDate)) {
            return State.CURRENT_MONTH;
        }
        // Compared with the seed month's first day to tell the leading cells from the trailing
        // ones.
        return date.toCalendar().before(seedDate.modifyMonth(0).toCalendar()) ? State.PAST_MONTH : State.NEXT_MONTH;
    }

    /** Row of the given date on this page, or -1. */
    public int rowOf(CalendarDate date) {
        for (CalendarRow row : rows) {
            for (int c = 0; row != null && c < 7; c++) {
                if (row.days[c].getDate().equals(date)) {
                    return row.row;
                }
            }
        }
        return -1;
    }

    private int cellHeight() {
        // Always a sixth of the height, in week mode too.
        return getHeight() / ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0) {
            return;
        }
        for (CalendarRow row : rows) {
            for (int c = 0; row != null && c < 7; c++) {
                renderer.drawDay(canvas, row.days[c], getWidth() / 7, cellHeight());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only a press that moves less than the touch slop counts as a tap, so swipes
                // between pages do not select.
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    // The cell comes from the press position. Example: 700 px width gives 100 px
                    // columns, so downX 250 is column 2.
                    onClickCell((int) (downX / (getWidth() / 7f)), (int) (downY / cellHeight()));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onClickCell(int col, int row) {
        // Drops presses outside the grid (an x equal to the width gives column 7) and presses on
        // empty rows.
        if (row < 0 || row >= ROWS || col < 0 || col > 6 || rows[row] == null) {
            return;
        }
        Day day = rows[row].days[col];
        State state = day.getState();
        // A selected day from a neighbouring month still reports that month, since stateOf gave it
        // SELECT.
        if (state == State.SELECT && type != CalendarAttr.CalendayType.WEEK && !day.getDate().sameMonth(seedDate)) {
            state = day.getDate().toCalendar().before(seedDate.modifyMonth(0).toCalendar()) ? State.PAST_MONTH : State.NEXT_MONTH;
        }
        // The adapter updates the shared selection before the listener hears of it.
        selectionChange.onSelected(day.getDate());
        if (state == State.PAST_MONTH) {
            // -1 and +1 tell the host which way the tapped day lies.
            listener.onSelectOtherMonth(-1);
        } else if (state == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        }
        listener.onSelectDate(day.getDate());
    }
}
