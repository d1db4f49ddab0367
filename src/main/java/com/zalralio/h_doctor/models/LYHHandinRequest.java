/*
 * Request that submits an exam's answers, keyed by exam id and exam type, to the hand-in endpoint
 * set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHHandinRequest extends LYHRequest implements Serializable {
    public Number examId;//考试ID
    public Number examType;//考试类型
    public List<LYHExamAnswerItem> answers;//答案项集合

    public LYHHandinRequest() {
        this.path = "/api/exam/handin";
    }
}
