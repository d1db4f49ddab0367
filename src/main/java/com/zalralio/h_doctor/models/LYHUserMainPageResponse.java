/*
 * Response aggregating a user's main page: basic info, department, status flags, tags, group and
 * privilege lists, disease items, professional info, rates, two document groups, columnist data,
 * and hospital and team lists.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserMainPageResponse extends LYHResponse implements Serializable 
{
    public LYHUserBasicInfo basic;
    public LYHOrganization department;
    /**
     * Flags such as isFollow, isVerified and isUnclaimed are Number rather than boolean, so an
     * absent value reads as null rather than false.
     */
    public Number isFollow;
    public Number focusedCount;
    public Number treatmentCount;
    public Number isConsultDoctor;
    public List<String> tags;
    public Number isUserSelf;
    public Number isVerified;
    public Number isUnclaimed;

    public Number isOpenForDoctor;
    public Number isOpenForPatient;
    public List<LYHUserGroupInfo> userGroupInfo;
    public List<LYHUserGroupInfo> userPrivilegeInfo;
    
    public List<LYHConDiseaseItem> diseaseItems;
    public LYHProfessionInfo professional;
    public LYHUserRateList rates;
    public LYHDocumentGroup clinicalDocs;
    public LYHDocumentGroup columnistDocs;
    public LYHColumnistItem columnist;
    public Number goodRateCount;
    public List<LYHUserAdditionalHospitalWorkingTimeItem> hospitals;
    public List<LYHConTeamItem> departments;

}
