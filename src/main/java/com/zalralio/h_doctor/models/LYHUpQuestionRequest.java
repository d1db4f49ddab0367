/*
 * Request model that sends a question id and an action code to the upquestion path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpQuestionRequest extends LYHRequest implements Serializable{
    public Number questionId;
    public Number actionType;

    public LYHUpQuestionRequest() {
        this.path = "/api/qa/upquestion";
    }
}
