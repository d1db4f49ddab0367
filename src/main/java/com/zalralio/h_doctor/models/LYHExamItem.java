/*
 * An exam paper: id, title, type, start and end times, and its list of LYHExamQuestionItem
 * questions.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExamItem extends LYHCommunicationModel implements Serializable {
    public Number examId;
    public String title;
    public Number examType;
    public long startTime;
    public long endTime;
    public List<LYHExamQuestionItem> questions;
}
