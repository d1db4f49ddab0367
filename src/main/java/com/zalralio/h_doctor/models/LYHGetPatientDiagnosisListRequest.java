/*
 * Models a request with a patientId and an LYHCommonFilter; the constructor sets the inherited
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientDiagnosisListRequest extends LYHRequest implements Serializable {
    public LYHCommonFilter filter;
    public Number patientId;

    public LYHGetPatientDiagnosisListRequest() {
        path = "/api/patient/getpatientdiagnosislist";
    }
}
