/*
 * Request that cancels a follow-up identified by patientId and paperId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCancelFollowupRequest extends LYHRequest implements Serializable {

    public Number patientId, paperId;

    public LYHCancelFollowupRequest() {
        path = "/api/exam/cancelfollowup";
    }
}
