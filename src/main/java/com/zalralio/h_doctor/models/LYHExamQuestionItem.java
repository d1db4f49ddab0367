/*
 * One question of an LYHExamItem, identified by sub-exam and question id, with position idx, type,
 * text, answer, score and option list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExamQuestionItem extends LYHCommunicationModel implements Serializable {
    public Number subExamId;
    public Number questionId;
    public Number idx;
    public Number type;
    public String question;
    public String answer;
    public Number score;
    public List<LYHQuestionOption> options;
}
