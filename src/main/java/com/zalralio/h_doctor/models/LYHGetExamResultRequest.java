/*
 * Request taking a list of exam ids; it has the same shape as LYHGetExamRankRequest but sets its
 * own path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamResultRequest extends LYHRequest implements Serializable {

    public List<Number> examIds;

    public LYHGetExamResultRequest() {
        this.path = "/api/exam/getexamresult";
    }
}
