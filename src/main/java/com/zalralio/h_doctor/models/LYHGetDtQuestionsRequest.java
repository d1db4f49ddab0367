/*
 * Request for the questions of one DT, chosen by dtId; the constructor fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDtQuestionsRequest extends LYHRequest implements Serializable {
    public LYHGetDtQuestionsRequest() {
        this.path="/api/dt/getdtquestions";
    }
    public Number dtId;       //DTId
}
