package com.zalralio.h_doctor.view.calendar.component;

public class CalendarAttr {
    /** MONTH pages show six weeks, WEEK pages one. */
    public enum CalendayType {
        WEEK, MONTH
    }
}
