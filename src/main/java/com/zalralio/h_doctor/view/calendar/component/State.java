package com.zalralio.h_doctor.view.calendar.component;

/**
 * How a day cell is shown: a day of the shown month, of the month before or after, or the
 * selected day.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
