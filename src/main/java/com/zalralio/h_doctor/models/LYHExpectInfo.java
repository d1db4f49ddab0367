/*
 * Record naming a wanted expert: ids and names, category, status, approval fields, leading
 * experts, the asking user's id, mobile and role, plus the linked hospital department, team and
 * user info.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExpectInfo extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number intendDoctorId;//想请的专家id
    public String intendDoctorName;
    public String name;
    public Number category;
    public Number status;
    public Number approveStatus;
    public String approveName;
    public Number approveUid ;
    /**
     * approveTime is a primitive long, so it reads 0 until an approval time is set.
     */
    public long approveTime ;
    public List<LYHConDoctorItem> leadingExpert;
    public Number userId ;
    public String mobile;
    public Number role;//用户类型 0=医生 1=患者
    public LYHConDepartmentItem departmentHospital;//看过的医院
    public LYHConTeamItem teamInfo;//团队
    public LYHUserInfo userInfo ;
}
