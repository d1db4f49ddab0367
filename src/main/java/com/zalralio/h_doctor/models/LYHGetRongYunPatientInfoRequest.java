/*
 * Models a request where doctorId is a String, unlike the Number ids elsewhere, and which also
 * carries a patientToken.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetRongYunPatientInfoRequest extends LYHRequest implements Serializable {
    public String doctorId;
    public String patientToken;

    public LYHGetRongYunPatientInfoRequest() {
        path = "/api/patient/getrongyunpatientinfo";
    }
}
