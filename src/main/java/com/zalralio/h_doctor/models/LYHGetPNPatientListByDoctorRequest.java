/*
 * Models a request whose constructor sets the inherited path; doctorId and an
 * LYHGetProgressNoteListFilter make up its parameters.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPNPatientListByDoctorRequest extends LYHRequest implements Serializable {
    public Number doctorId;
    public LYHGetProgressNoteListFilter filter;

    public LYHGetPNPatientListByDoctorRequest() {
        path = "/api/patient/getpatientlistbydoctor";
    }
}
