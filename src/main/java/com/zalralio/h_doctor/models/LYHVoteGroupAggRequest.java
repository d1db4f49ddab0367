/*
 * Request for aggregated vote data by vote group and document, with a gap number, and start and
 * end times as longs that default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteGroupAggRequest extends LYHRequest implements Serializable
{
    public Number voteGroupId;
    public Number docId;
    public Number gap;
    public long startTime;
    public long endTime;
    public LYHVoteGroupAggRequest()
    {
        super();
        this.path = "/api/vote/votegroupagg";
    }
}
