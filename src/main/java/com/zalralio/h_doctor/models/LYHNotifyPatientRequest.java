/*
 * Request to the exam notify endpoint with an action type, a patient ID and an additional ID.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHNotifyPatientRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number patientId;
    public Number additionalId;

    public LYHNotifyPatientRequest() {
        this.path = "/api/exam/notifypatient ";
    }
}
