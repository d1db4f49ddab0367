/*
 * Describes a team with location, pictures, counts, prices, diseases, working time, opening flags,
 * expert and doctor lists, and user rates.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConTeamItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String name;
    public String province;
    public String city;
    public String picUrl;
    public List<String> picUrls;
    public Number isDisplay;
    public String introduction;

    public String adminCode;
    public Number doctorAmount;
    public Number serviceAmount;
    /**
     * servicePrice and internalPrice are boxed Numbers, so read them with intValue() or
     * doubleValue() only after a null check.
     */
    public Number servicePrice;
    public Number internalPrice;

    public List<LYHConDiseaseItem> diseases;
    public List<LYHConDiseaseItem> diseaseRates;
    public List<LYHWorkingTimeDayItem> workingTime;

    public Number openForPatient;
    public Number openForDoctor;
    public Number openOnlineChatForPatient;

    public List<LYHConDoctorItem> leadingExpert;
    public List<LYHConDoctorItem> doctors;
    public LYHUserRateList userRates;
}
