/*
 * Specialist response bundling post group, organization, columnist profile, follow-up count and
 * application link, matching the detail response field for field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisSpecialistResponse extends LYHResponse implements Serializable {

    //动态信息
    public LYHDocumentGroup docGroup;

    //专家机构信息
    public LYHOrganization organization;

    //专栏作家信息
    public LYHColumnistItem columnist;

    //随访数量
    public Number followCount;

    //申请链接
    public String applyUrl;


}
