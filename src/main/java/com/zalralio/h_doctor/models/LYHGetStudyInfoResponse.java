/*
 * Models the reply with LYHStudyInfo for lastMonthInfo, thisMonthInfo and totalInfo, plus
 * lastWeekStudyMinutes numbers and an LYHDocumentGroup readHistory.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetStudyInfoResponse extends LYHResponse implements Serializable {
    public LYHStudyInfo lastMonthInfo;
    public List<Number> lastWeekStudyMinutes;
    public LYHDocumentGroup readHistory;
    public LYHStudyInfo thisMonthInfo;
    public LYHStudyInfo totalInfo;
}
