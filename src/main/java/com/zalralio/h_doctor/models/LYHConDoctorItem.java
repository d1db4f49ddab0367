/*
 * Describes a doctor profile: identity and title ids, price, working time, opening flags,
 * departments, diseases, ratings and columnists, plus contact and display fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConDoctorItem extends LYHCommunicationModel implements Serializable {
    public Number type;

    public Number id;

    public Number userId;

    public String name;

    public Number titleId;

    public Number medTitleId;

    public Number eduTitleId;

    /**
     * servicePrice is a boxed Integer that may be null, while the team model keeps its prices as
     * Number.
     */
    public Integer servicePrice;

    public String medTitle;

    public String eduTitle;

    public Number gender;

    public String code;

    public String headPortrait;

    public List<LYHWorkingTimeDayItem> workingTime;

    public Number openForPatient;

    public Integer openForDoctor;

    public Number openOnlineChatForPatient;

    public Number role;

    public Number isCooperate;

    public Number belongId;

    public Number level;

    public Number isConsultation;

    public List<LYHConDepartmentItem> department;

    public List<LYHConDiseaseItem> disease;

    public List<LYHConDiseaseItem> diseaseRates;

    public String province;

    public String city;

    public String nickName;

    public String title;

    public String career;

    public String specialty;

    public String remark;

    public String picUrl;

    public Number isDisplay;

    /**
     * updateTime and the two good-percentage values are primitives, so an absent value reads as 0
     * and cannot be told apart from a real zero.
     */
    public long updateTime;

    public Number claimedStatus;

    public double goodPercentageFromPatient;

    public double goodPercentageFromDoctor;

    public Number consultationStatus;

    public String mobile;

    public List<LYHConUserColumnist> columnists;
}
