/*
 * One question inside a vote group, carrying its total count, vote type and the list of
 * LYHVoteOption choices.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHVoteItem extends LYHCommunicationModel implements Serializable {
    public String title;
    public Number voteItemId;
    public Integer voteTotalCount;
    public Integer voteType;
    public List<LYHVoteOption> voteOptions;
}
