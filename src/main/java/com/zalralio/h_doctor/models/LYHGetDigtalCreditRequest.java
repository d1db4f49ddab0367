/*
 * Request carrying a score code string and a message id; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDigtalCreditRequest extends LYHRequest implements Serializable {

    public String scoreCode;
    /**
     * Primitive long, so an unassigned msgId reads 0 rather than null.
     */
    public long msgId;

    public LYHGetDigtalCreditRequest() {
        this.path = "/api/score/consumeScoreCode";
    }
}
