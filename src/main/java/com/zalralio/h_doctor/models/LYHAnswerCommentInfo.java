/*
 * One comment on an answer, with commenter, time, counters and text. originComments nests the same
 * type, so a comment can hold earlier comments of the same shape.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHAnswerCommentInfo extends LYHCommunicationModel implements Serializable {
    public LYHUserInfo commenter;
    public long commentTime;
    public Number commentId, isMyComment, isUpAction, status, upCount;
    public String commentContent;
    public List<LYHAnswerCommentInfo> originComments;
}
