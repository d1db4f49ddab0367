/*
 * Diagnosis-edit request carrying action type, patient id and one diagnosis item; the constructor
 * sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditPatientDiagnosisRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number patientId;
    public LYHPatientDiagnosisItem patientDiagnosis;

    public LYHEditPatientDiagnosisRequest() {
        path = "/api/patient/editpatientdiagnosis";
    }
}
