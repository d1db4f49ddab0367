/*
 * One score record in LYHScoreListResponse: reason, remark, score, numeric trigger time, status,
 * express number and platform name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreListItem extends LYHCommunicationModel implements Serializable {
    public String reason;
    public String remark;
    public Integer score;
    public Long triggeringTime;
    public Integer status;
    public String expressNum;
    public String platName;
}
