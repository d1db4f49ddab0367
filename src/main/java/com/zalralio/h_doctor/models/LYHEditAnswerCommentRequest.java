/*
 * Request to act on a comment under an answer. actionType selects the operation, and the
 * constructor presets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditAnswerCommentRequest extends LYHRequest implements Serializable {
    public Number answerId;
    public Number actionType;
    public String comment;
    public Number commentId;
    public Number originId;

    public LYHEditAnswerCommentRequest() {
        path = "/api/qa/editanswercomment";
    }
}
