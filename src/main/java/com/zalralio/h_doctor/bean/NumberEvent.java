/*
 * Sends a number over the default EventBus; post boxes the given long as a Long inside a fresh
 * event.
 */
package com.zalralio.h_doctor.bean;

import de.greenrobot.event.EventBus;

public class NumberEvent {

    public Number value;

    public static void post(long value) {
        NumberEvent event = new NumberEvent();
        event.value = value;
        EventBus.getDefault().post(event);
    }
}
