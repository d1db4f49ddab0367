/*
 * Request carrying a Number patientID and a String patientToken, both null until set; the
 * constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientInfoRequest extends LYHRequest implements Serializable {

    public Number patientID; // 长度限制：0-20
    public String patientToken; // 长度限制：0-128

    public LYHGetPatientInfoRequest() {
        path = "/api/patient/getpatientinfo";
    }
}
