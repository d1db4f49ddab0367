/*
 * Request whose constructor sets the doctor-list path; it carries optional boxed questionId and
 * actionType plus an LYHCommonFilter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDoctorListRequest extends LYHRequest implements Serializable {

    public Number questionId;
    public Number actionType;
    public LYHCommonFilter filter;

    public LYHGetDoctorListRequest() {
        this.path = "/api/user/getdoctorlist";
    }
}
