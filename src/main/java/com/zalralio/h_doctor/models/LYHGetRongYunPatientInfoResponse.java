/*
 * Models the reply pairing LYHPatientBasicInfo and LYHPatientContactInfo with two numbers,
 * isFollow and isFollowed.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetRongYunPatientInfoResponse extends LYHResponse implements Serializable {
    public LYHPatientBasicInfo basicInfo;
    public LYHPatientContactInfo contactInfo;
    public Number isFollow;
    public Number isFollowed;
}
