package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * One item of an LYHVoteGroup, holding its options in voteOptions.
 */
public class LYHVoteItem extends LYHCommunicationModel implements Serializable {
    public String title;
    public Number voteItemId;
    public Number voteTotalCount;
    public Number voteType;
    public List<LYHVoteOption> voteOptions;
}
