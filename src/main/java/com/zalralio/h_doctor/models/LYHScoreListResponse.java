/*
 * Score list reply: the total score plus the records of the requested page.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHScoreListResponse extends LYHResponse implements Serializable {
    public Integer totalScore;
    public List<LYHScoreListItem> scoreList;
}
