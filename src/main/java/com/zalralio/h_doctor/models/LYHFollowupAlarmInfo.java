/*
 * Follow-up reminder for a patient: the paper's id and name, its finish time and the patient's
 * basic info.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 患者随访提醒信息
 */

public class LYHFollowupAlarmInfo extends LYHCommunicationModel implements Serializable {
    public Number paperId;
    public String paperName;
    public long finishTime;

    public LYHPatientBasicInfo patient;

}
