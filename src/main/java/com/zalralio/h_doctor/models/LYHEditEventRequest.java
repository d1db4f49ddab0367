/*
 * Event edit request pairing event info with a numeric action type; the constructor fixes the
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditEventRequest extends LYHRequest implements Serializable
{

    public LYHEventInfo eventInfo;
    public Number actionType;
    public LYHEditEventRequest()
    {
        this.path = "/api/doc/editevent";
    }
}
