/*
 * Core data of one answer: the answerer, time, content, detail link, vote and pin values, and a
 * separate content object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAnswerBasicInfo extends LYHCommunicationModel implements Serializable {
    public LYHUserInfo answerer;
    /**
     * answerTime is a primitive long, so it reads 0 when absent.
     */
    public long answerTime;
    public Number questionId;
    public Integer answerId, isUpAction, isTop, answerType;
    public String answerContent, detailUrl;
    public LYHQuestionContent contentAfter310;
}
