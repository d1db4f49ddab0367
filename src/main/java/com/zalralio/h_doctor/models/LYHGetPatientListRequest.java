/*
 * Request for the patient list with a Number actionType and an LYHPatientListFilter; the
 * constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientListRequest extends LYHRequest implements Serializable {

    public Number actionType;
    public LYHPatientListFilter filter;

    public LYHGetPatientListRequest() {
        path = "/api/patient/getpatientlist";
    }
}
