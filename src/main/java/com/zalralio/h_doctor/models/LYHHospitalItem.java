/*
 * Detailed hospital record covering identity and spellings, grading, province and city, contact
 * details, service flags, and nested lists of teams, departments and diseases.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHHospitalItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number hospitalId;
    public String hospitalName;
    public String jianPin;
    public String pinYin;
    public Number category; // 一级医院
    public Number level;  // 甲等
    public Number provinceId;
    public String provinceName;
    public Number cityId;
    public String cityName;

    public String address;
    public String telephone;
    public String picUrl;
    public String introduction;
    /**
     * Held as Number, whose runtime type may not be Integer, so compare with intValue() rather
     * than equals(1).
     */
    public Number isValid;     // 是否有（0没有，1有）对应域名的医帮手
    public Number isOversea;  //是否有在线资询
    public Number isConsultation;
    public List<LYHConTeamItem> teamItems;
    public List<LYHConDepartmentItem> departmentItems;
    public List<LYHConDiseaseItem> diseases;
}
