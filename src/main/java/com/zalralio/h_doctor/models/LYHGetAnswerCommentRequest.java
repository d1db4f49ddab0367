/*
 * Request for the comments on one answer id, with a common filter, sent to the QA answer comment
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAnswerCommentRequest extends LYHRequest implements Serializable {
    public Number answerId;
    public LYHCommonFilter filter;
    public LYHGetAnswerCommentRequest() {
        super();
        path = "/api/qa/getanswercomment";
    }
}
