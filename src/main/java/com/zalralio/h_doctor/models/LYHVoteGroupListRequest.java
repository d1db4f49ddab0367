/*
 * Request model for the vote group list: the constructor sets the inherited path, and fields carry
 * status, title, filter and a time range.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteGroupListRequest extends LYHRequest implements Serializable{

    public LYHVoteGroupListRequest()
    {
        path = "/api/vote/votegrouplist";
    }

    public Number status;

    public String title;

    public LYHCommonFilter filter;

    public long startTime;

    public long  endTime;
}
