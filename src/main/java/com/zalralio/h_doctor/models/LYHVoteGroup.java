/*
 * A vote group holds a time window, display flags and its vote items; each item holds options, so
 * the data forms a group, item, option tree.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHVoteGroup extends LYHCommunicationModel implements Serializable {
    public String title;
    public Integer isShow;
    public Number voterCategory;
    /**
     * endTime and startTime are primitive longs and read 0 when unset; isShow and hasVoted are
     * boxed and may be null.
     */
    public long endTime;
    public long startTime;
    public Number voteGroupId;
    public Number showDetail;
    public List<LYHVoteItem> voteItems;
    public Integer hasVoted;
}
