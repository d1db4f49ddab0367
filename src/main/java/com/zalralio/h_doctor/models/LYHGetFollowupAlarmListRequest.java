/*
 * Request for follow-up alarms, taking an optional boxed actionType and an LYHCommonFilter; the
 * constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetFollowupAlarmListRequest extends LYHRequest implements Serializable {

    public Number actionType;
    public LYHCommonFilter filter;

    public LYHGetFollowupAlarmListRequest() {
        this.path = "/api/patient/getfollowupalarmlist";
    }
}
