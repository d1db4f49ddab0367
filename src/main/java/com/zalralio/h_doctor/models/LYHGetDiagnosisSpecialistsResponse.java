/*
 * Response model carrying the specialists' organization tree and the address for applying to join.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiagnosisSpecialistsResponse extends LYHResponse implements Serializable {
    public List<LYHOrganization> specialists;  //医院组织树
    public String applyUrl;  //申请加入地址
}
