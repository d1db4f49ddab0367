/*
 * Request whose constructor sets the inherited path to the commit-vote endpoint, sending a docId
 * and the nested vote groups, items and option ids.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommitVoteRequest extends LYHRequest implements Serializable
{
    public LYHCommitVoteRequest()
    {
        path="/api/doc/commitvote";
    }

    public Number docId;

    public List<LYHCommitVoteGroup> voteGroups;
}
