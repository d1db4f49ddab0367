/*
 * Verification record for a user: certificate strings, hospital, department and title as id plus
 * text, personal details, pass and reject descriptions, and a separate set of consultation fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVerifyInfo extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number claimedStatus;
    public Number userId;
    public String jobCertificate;
    public String medCertificate;
    public String doctorCertificate;
    public String doctorCertificateNo;
    public String hospital;
    public Number deptId;
    public String dept;
    public Number titleId;
    public String title;
    public Number gender;
    public String remark;
    /**
     * headPortrait and headPortrait_url are two independent strings, and nothing here derives one
     * from the other.
     */
    public String headPortrait;
    public String name;
    public String nickName;
    public Number userType;
    public String passDesc;
    public String rejectDesc;
    public String consultationHospital;
    public String consultationDept;
    public String consultationTitle;
    public String consultationName;
    public String headPortrait_url;
}
