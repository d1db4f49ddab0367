/*
 * Exam description string paired with a list of LYHStaticExamItem entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHStaticExam extends LYHCommunicationModel implements Serializable 
{
    public String desc;
    public List<LYHStaticExamItem> items;
}
