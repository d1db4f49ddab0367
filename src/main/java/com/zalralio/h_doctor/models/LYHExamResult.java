/*
 * Outcome of one exam attempt: ids, title, type and status as strings, evaluation text, score,
 * rank, hand-in time, analysis, advice and the submitted answers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExamResult extends LYHCommunicationModel implements Serializable {
    public Number   examResultId;
    public Number   examId;
    public String   title;
    public Number   picIdx;
    public String   examType;
    public String   status;
    public String overallEvaluation;
    /**
     * score is a primitive double, so it reads 0.0 until set, while rank stays null.
     */
    public double score;
    public Number   rank;
    public long     handinTime;
    public String   analyse;
    public String   advice;
    public List<LYHExamAnswerItem> answers;
}
