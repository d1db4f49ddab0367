/*
 * Drop-down hospital lookup by name with a common filter; the constructor presets the inherited
 * path to its route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalListDropDownBosRequest extends LYHRequest implements Serializable {
    //常用筛选器
    public LYHCommonFilter filter;
    //医院名称
    public String hospitalName;
    public LYHGetConHospitalListDropDownBosRequest() {
        path = "/api/consultation/getconhospitallistdropdownbos";
    }
}
