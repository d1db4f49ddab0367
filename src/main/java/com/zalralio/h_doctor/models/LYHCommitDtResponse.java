/*
 * Response data holding scores, counts, display strings and a search token returned after a
 * commit; it only adds fields to LYHResponse and has no behavior.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommitDtResponse extends LYHResponse implements Serializable
{
    public Number continuousTimes;
    public Number dtScore;
    public String answerJudge;
    public String headPortrait;
    public String name;
    public String shareName;
    public String backgroundImg;
    public Number rateOfAnswer;
    public String searchToken;
    public Number totalTimes;
    public Number score;
}
