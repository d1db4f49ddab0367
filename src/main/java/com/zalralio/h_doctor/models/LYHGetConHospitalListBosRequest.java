/*
 * Hospital list query filtered by province, city, publish state and name, plus a common filter;
 * the constructor presets the inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConHospitalListBosRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //省份id
    public Number provinceId;
    //城市id
    public Number cityId;
    //是否发布
    public Number isValid;
    //医院名称
    public String hospitalName;
    public LYHGetConHospitalListBosRequest() {
        path = "/api/consultation/getconhospitallistbos";
    }
}
