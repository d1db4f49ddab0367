/*
 * Request for the question-detail-with-answers call, carrying a shared filter, a question id and
 * an order value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaDetailAndAnswerRequest extends LYHRequest implements Serializable {
    public LYHCommonFilter filter;
    public Number qaId;
    public Number order;

    public LYHQaDetailAndAnswerRequest(){
        super();
        this.path = "/api/qa/qadetailandanswer";
    }
}
