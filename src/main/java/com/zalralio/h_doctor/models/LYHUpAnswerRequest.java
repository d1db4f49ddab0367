/*
 * Request model that sends an answer id and an action code to the upanswer path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpAnswerRequest extends LYHRequest implements Serializable{
    public Number answerId;
    public Number actionType;

    public LYHUpAnswerRequest() {
        this.path = "/api/qa/upanswer";
    }
}
