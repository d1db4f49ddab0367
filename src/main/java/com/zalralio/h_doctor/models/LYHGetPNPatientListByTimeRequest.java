/*
 * Models a request whose constructor sets the inherited path; startTime and endTime are primitive
 * longs, so they stay 0 when left unset, not null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPNPatientListByTimeRequest extends LYHRequest implements Serializable {
    public long endTime;
    public Number projectId;
    public long startTime;

    public LYHGetPNPatientListByTimeRequest() {
        path = "/api/patient/getpatientlistbytime";
    }
}
