/*
 * Request model that sends a patient id and an action code to the stop-followup path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStopFollowupRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number patientId;

    public LYHStopFollowupRequest() {
        super();
        this.path = "/api/patient/stopfollowup";
    }
}
