package listener;

import com.zalralio.h_doctor.view.calendar.model.CalendarDate;

/**
 * Taps on a calendar page: a day of the shown month, or a day of the month before (-1) or after (1).
 */
public interface CalendarSelectListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
