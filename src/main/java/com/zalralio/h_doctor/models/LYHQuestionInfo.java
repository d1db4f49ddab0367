/*
 * Question base data together with its answer, follow and vote counters and follow flag.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQuestionInfo extends LYHCommunicationModel implements Serializable {
    public LYHQuestionBasicInfo basicInfo;
    public Integer answerCount;
    public Integer followCount;
    public Integer isFollow;
    public Integer upCount;
    public Integer downCount;
}
