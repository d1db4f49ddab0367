/*
 * Report request for Q&A content: an action type plus answer, comment and report ids, with the
 * endpoint path fixed by the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHReportQuestionAnswerRequest extends LYHRequest implements Serializable {
    public Integer actionType;
    public Integer answerId;
    public Integer commentId;
    public Integer reportId;

    public LYHReportQuestionAnswerRequest() {
        path = "/api/qa/reportquestionanswer";
    }
}
