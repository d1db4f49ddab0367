/*
 * Per-user study statistics, namely rank, study minutes, read count and login days, plus the
 * user's LYHUserInfo.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStudyInfo extends LYHCommunicationModel implements Serializable {
    public Number userId;
    public Number rank;
    public Number studyMinutes;
    public Number readCount;
    public Number loginDays;
    public LYHUserInfo userInfo;
}
