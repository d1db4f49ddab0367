/*
 * One live message: its ID, release time, text and URL content, and the attached doctor profile.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLiveMessageItem extends LYHCommunicationModel implements Serializable {
    public Number liveMessageId;
    public long releaseTime;
    public String contentText;
    public String contentUrl;
    public LYHMasterInfo doctorInfo;
}
