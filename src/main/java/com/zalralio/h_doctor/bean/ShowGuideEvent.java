/*
 * Marker event posted sticky on the default EventBus, so subscribers that register later still
 * receive the latest one.
 */
package com.zalralio.h_doctor.bean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class ShowGuideEvent implements Serializable {

    public static void sendGuideEvent() {
        EventBus.getDefault().postSticky(new ShowGuideEvent());
    }
}
