/*
 * Drop-down doctor lookup filtered by a common filter and a doctor name string; the constructor
 * presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorListDropDownBosRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //医生名称
    public String doctorName;
    public LYHGetConDoctorListDropDownBosRequest() {
        path = "/api/consultation/getcondoctorlistdropdownbos";
    }
}
