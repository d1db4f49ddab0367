package com.zalralio.h_doctor.view.calendar.view;

import com.zalralio.h_doctor.view.calendar.component.State;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;

/**
 * One cell of a calendar page: its date, how it is shown, and its row and column.
 */
public class Day {
    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
