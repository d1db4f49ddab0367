/*
 * Specialist search filtered by cancer type, area, hospital and department strings, with a sort
 * spec; the constructor presets the inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisSpecialistsRequest extends LYHRequest implements Serializable {

    //癌症类型
    public String cancerType;
    //区域
    public String area;
    //医院
    public String hospital;
    //科室
    public String department;

    //排序
    public LYHSortRequestInfo sort;

    public LYHGetDiagnosisSpecialistsRequest() {
        path = "/api/org/getdiagnosisspecialists";
    }
}
