/*
 * Clinical exam entry with a sign-up flag and start and end times.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowupClinicalExamItem extends LYHCommunicationModel implements Serializable {
    public Number  isSignup;// 0未报名，1已报名
    public long startTime;
    public long endTime;
}
