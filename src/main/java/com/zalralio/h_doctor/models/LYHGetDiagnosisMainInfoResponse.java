/*
 * Main page response bundling specialist organizations, per-area specialist groups, the
 * organization itself, a follow-up count and an application link.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiagnosisMainInfoResponse extends LYHResponse implements Serializable {

    //专家
    public List<LYHOrganization> specialists;

    //地区专家信息
    public List<LYHAreaSpecialists> areaSpecialists;

    //机构信息
    public LYHOrganization organization;

    //随访数量
    public Number followCount;

    //申请链接
    public String applyUrl;
}
