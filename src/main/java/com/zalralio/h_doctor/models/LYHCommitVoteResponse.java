/*
 * Response to a vote commit, returning the vote groups as a list of LYHVoteGroup.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommitVoteResponse extends LYHResponse implements Serializable
{
    public List<LYHVoteGroup> voteGroups;
}
