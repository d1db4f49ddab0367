/*
 * Wraps an answer's basic info with its vote, follow and comment counters and the list of its
 * comments.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHAnswerInfo extends LYHCommunicationModel implements Serializable {
    public LYHAnswerBasicInfo answerBasicInfo;
    public Number downCount, isFollow;
    public Integer upCount, commentCount;
    public List<LYHAnswerCommentInfo> answerComments;
}
