/*
 * Models the reply with myStudyInfo, a userStudyInfo list of LYHStudyInfo and a totalCount number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetReadRankListResponse extends LYHResponse implements Serializable {
    public LYHStudyInfo myStudyInfo;
    public Number totalCount;
    public List<LYHStudyInfo> userStudyInfo;
}
