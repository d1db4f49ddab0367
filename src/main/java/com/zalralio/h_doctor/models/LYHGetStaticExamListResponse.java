/*
 * Models the reply carrying a list of LYHStaticExam entries in exams.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetStaticExamListResponse extends LYHResponse implements Serializable {
    public List<LYHStaticExam> exams;
}
