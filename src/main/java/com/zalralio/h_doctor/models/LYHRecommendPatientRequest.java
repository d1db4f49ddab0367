/*
 * Request object whose constructor sets its path to /api/patient/recommendpatient; it carries a
 * doc id and the names and mobile numbers of a patient and a doctor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRecommendPatientRequest extends LYHRequest implements Serializable {
    public Integer docId;
    public String patientName;
    public String patientMobile;
    public String doctorName;
    public String doctorMobile;

    public LYHRecommendPatientRequest() {
        path = "/api/patient/recommendpatient";
    }
}
