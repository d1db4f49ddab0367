/*
 * Score rule request with no fields of its own beyond head and path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreRuleRequest extends LYHRequest implements Serializable {

    public LYHScoreRuleRequest() {
        path = "/api/score/scorerule";
    }
}
