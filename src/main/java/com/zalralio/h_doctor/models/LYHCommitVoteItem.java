/*
 * Answer for one vote item, listing the chosen option ids so that one or more options can be sent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommitVoteItem extends LYHCommunicationModel implements Serializable
{
    public Number voteItemId;

    public List<Number> voteOptionIds;
}
