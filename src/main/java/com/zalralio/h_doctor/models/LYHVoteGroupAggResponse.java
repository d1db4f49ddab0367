/*
 * Response returning a totalCount, the vote group's basic info and a list of LYHDocumentVoteChart
 * entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHVoteGroupAggResponse extends LYHResponse implements Serializable
{
    public Number totalCount;
    public LYHVoteGroupDetail basicInfo;
    public List<LYHDocumentVoteChart> dataInfo;
}
