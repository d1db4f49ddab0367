/*
 * One application record: ids and status codes for applicant and approver, names and a mobile
 * number, the related user, team and department, the leading experts, and four timestamps.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHApplicationInfo extends LYHCommunicationModel implements Serializable {
    public Number id, status, applicantDoctorUid, approveUid, approveStatus, applicantType;
    public String name, approveName, applicantDoctorName, mobile;
    public LYHUserInfo userInfo;
    public LYHConTeamItem teamInfo;
    public LYHConDepartmentItem departmentHospital;
    //专家id，姓名，医院，科室
    public List<LYHConDoctorItem> leadingExpert;
    /**
     * These times are primitive longs, so each reads 0 when not set.
     */
    public long createTime, approveTime, consultationTime, consultationRealTime;
}
