/*
 * Consultation list query holding many optional criteria: applicant and target league, hospital
 * and expert, patient details, status, approval and payment codes, several time ranges, an export
 * flag and paging by pageSize and pageIdx; the constructor presets the inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationListRequest extends LYHRequest implements Serializable {
    //申请联盟id
    public Number applicantLeagueId;
    //申请联盟名称
    public String applicantLeagueName;
    //申请医院id
    public Number applicantHospitalId;
    //申请医院名称
    public String applicantHospitalName;
    //申请人姓名
    public String applicantName;
    //申请人手机号
    public String applicantMobile;
    //目标联盟id
    public Number expectLeagueId;
    //目标联盟名称
    public String expectLeagueName;
    //目标医院
    public Number expectHospitalId;
    //目标医院名称
    public String expectHospitalName;
    //状态(待处理、进行中、已完成)
    public Number status;
    //分类(外来专家、院内专家)
    public Number category;
    //目标专家姓名
    public String expectName;
    //目标专家手机号
    public String expectMobile;
    //每页条目数
    public Number pageSize;
    //页码
    public Number pageIdx;
    //消息类型:1会诊消息,2外出会诊,3转诊消息
    public Number consType;
    //患者手机号
    public String patientMobile;
    //患者姓名
    public String patientName;
    //申请开始时间
    public long applyStartTime;
    //申请结束时间
    public long applyEndTime;
    //会诊开始时间
    public long consultationStartTime;
    //会诊结束时间
    public long consultationEndTime;
    //实际会诊开始时间
    public long consultationRealStartTime;
    //实际会诊结束时间
    public long consultationRealEndTime;
    //是否付款
    public Number isPayed;
    //审批状态
    public Number approveStatus;
    //目标预期类别
    public Number expectCategory;
    //报告导出
    public Number exportExcel;
    //是否有会后效果
    public Number hasPostConsultationEffect;
    /**
     * The time bounds are primitive longs, so unlike the Number fields they default to 0 rather
     * than null when the caller leaves them unset.
     */
    public LYHGetConsultationListRequest() {
        path = "/api/consultation/getconsultationlist";
    }
}
