/*
 * One poll question with its options, a total count and a trend series in which each point holds
 * chart items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentVoteItem extends LYHCommunicationModel implements Serializable {
    public Number voteId;
    public List<LYHDocumentVoteOption> options;
    public String question;
    public Number type;
    public List<LYHDocumentVoteTrendDataItem> trends;
    public Number actionType; //0查询投票结果 1参与投票
    public Number voteCount;
}
