/*
 * Patient-info edit request with action type, basic info and contact info; the constructor sets
 * the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditPatientInfoRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHPatientBasicInfo basicInfo;
    public LYHPatientContactInfo contactInfo;

    public LYHEditPatientInfoRequest() {
        path = "/api/patient/editpatientinfo";
    }
}
