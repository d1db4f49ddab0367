/*
 * Pre-registration of a doctor under an enterprise and department. The ids are primitive ints, so
 * an unset id reads as 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpAddDoctorRequest extends LYHRequest implements Serializable { //扫码添加弹框

    public String userName;
    public int cmpId;//企业ID
    public String cmpName; //所属企业名称
    public int deptId; //科室ID
    public String deptName;//科室名称
    public int medTitleId; //职称


    public LYHEnterpAddDoctorRequest() {
       path = "/api/user/userPreRegister";
    }
}
