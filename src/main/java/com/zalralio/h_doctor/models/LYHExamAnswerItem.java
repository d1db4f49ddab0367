/*
 * One answer in an exam result, keyed by sub-exam id and question id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExamAnswerItem extends LYHCommunicationModel implements Serializable {
    public Number subExamId;
    public Number questionId;
    public String answer;
}
