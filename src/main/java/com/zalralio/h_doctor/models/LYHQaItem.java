/*
 * Question with its answers, an edit flag, header style text and two detail urls.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHQaItem extends LYHCommunicationModel implements Serializable {
    public Integer canEdit;
    public String headCss;
    public LYHQuestionInfo questionInfo;
    public List<LYHAnswerInfo> answerInfo;
    public String inAppQaDetailUrl;
    public String shareQaDetailUrl;
}
