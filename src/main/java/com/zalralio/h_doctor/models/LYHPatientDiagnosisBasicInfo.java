/*
 * Basic part of one diagnosis: ID, doctor, first-diagnosis flag, creation, admission and discharge
 * times, inpatient number and department. The times are longs that default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisBasicInfo extends LYHCommunicationModel implements Serializable {
    public Number id;//诊断ID
    public LYHUserInfo doctor;//医生
    public String isFirstDiagnosis;//是否初次诊断
    public long createTime;//创建时间
    public long inHospitalTime;//入院时间
    public long outHospitalTime;//出院时间
    public String inHospitalNumber;//住院号
    public String department;//科室
}
