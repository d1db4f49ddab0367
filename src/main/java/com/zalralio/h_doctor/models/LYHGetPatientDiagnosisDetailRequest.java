/*
 * Models a request naming one patientDiagnosisId; the constructor sets the inherited path for the
 * detail call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientDiagnosisDetailRequest extends LYHRequest implements Serializable {
    public Number patientDiagnosisId;

    public LYHGetPatientDiagnosisDetailRequest() {
        path = "/api/patient/getpatientdiagnosisdetail";
    }
}
