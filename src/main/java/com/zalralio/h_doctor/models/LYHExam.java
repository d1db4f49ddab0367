/*
 * An exam with its id, title, start and end times, and its list of LYHTestItem tests.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExam extends LYHCommunicationModel implements Serializable {
    public Number examId;
    public String title;
    public long    startTime;
    public long endTime;
    public List<LYHTestItem> tests;
}
