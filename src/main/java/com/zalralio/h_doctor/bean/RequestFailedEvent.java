/*
 * Holder of a message with a preset default, plus a static helper that posts a fresh instance to
 * the default EventBus.
 */
package com.zalralio.h_doctor.bean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class RequestFailedEvent implements Serializable {
    public String msg = "更新失败，请稍后再试";

    public static void refreshFailed() {
        // msg keeps its preset default, since nothing here overrides it.
        RequestFailedEvent evt = new RequestFailedEvent();
        EventBus.getDefault().post(evt);
    }
}
