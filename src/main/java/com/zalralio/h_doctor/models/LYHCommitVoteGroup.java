/*
 * Submits the answers for one vote group: its id plus the vote items answered within it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommitVoteGroup extends LYHCommunicationModel implements Serializable
{
    public Number voteGroupId;

    public List<LYHCommitVoteItem> voteItems;
}
