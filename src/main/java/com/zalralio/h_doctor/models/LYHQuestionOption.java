package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * One option of an exam question (LYHExamQuestionItem.options).
 */
public class LYHQuestionOption extends LYHCommunicationModel implements Serializable {
    public Number optionId;
    public String content;
}
