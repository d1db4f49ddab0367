/*
 * Request carrying a list of exam ids, so one request can name several exams.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamRankRequest extends LYHRequest implements Serializable {

    public List<Number> examIds;

    public LYHGetExamRankRequest() {
        this.path = "/api/exam/getexamrank";
    }
}
