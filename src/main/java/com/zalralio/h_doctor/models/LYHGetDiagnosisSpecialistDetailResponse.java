/*
 * Specialist detail response with the organization, columnist profile, columnist post group,
 * follow-up count and application link; it holds the same fields as the non-detail specialist
 * response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisSpecialistDetailResponse extends LYHResponse implements Serializable {

    /*
    机构信息
     */
    public LYHOrganization organization;

    /*
    专栏作家信息
     */
    public LYHColumnistItem columnist;

    /*
    专栏作家动态
     */
    public LYHDocumentGroup docGroup;

    /*
    随访数量
     */
    public Number followCount;

    /*
    申请链接
     */
    public String applyUrl;

}
