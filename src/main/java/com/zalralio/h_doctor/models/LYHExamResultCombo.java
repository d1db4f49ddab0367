/*
 * Combined exam result for one person: a result token, paper name and times, identity and profile
 * fields, and a list of key/value score items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExamResultCombo extends LYHCommunicationModel implements Serializable {
    public String resultToken;
    public String paperName;
    public long paperCreateTime;
    public long paperFinishTime;
    public String rongyunId;
    public String name;
    public String HeadPortrait;
    public Number age;
    public Number gender;
    public List<LYHExamScoreItem> scores;
}
