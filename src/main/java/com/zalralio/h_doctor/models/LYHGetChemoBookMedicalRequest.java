/*
 * Chemo book medical request with a common filter, isUsual, medicalId, medicalTitle and planId;
 * the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookMedicalRequest extends LYHRequest implements Serializable {
    public LYHCommonFilter filter;
    public Number isUsual;
    public Number medicalId;
    public String medicalTitle;
    public Number planId;

    public LYHGetChemoBookMedicalRequest() {
        path = "/api/chemobook/getmedical";
    }
}
