/*
 * Response with one page of consultation records and the total number of matching records.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConsultationListResponse extends LYHResponse implements Serializable {
    //咨询列表
    public List<LYHConsultationInfo> items;
    //总条目
    public Number totalCount;
}
