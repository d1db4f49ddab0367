/*
 * Score rule reply: the rule text comes back as the single string ruleDetail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreRuleResponse extends LYHResponse implements Serializable {
    public String ruleDetail;
}
