/*
 * Asks for a page of score records; paging lives in the nested filter, and the constructor fixes
 * the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreListRequest extends LYHRequest implements Serializable {
    public Integer actionType;
    public LYHScoreListFilter filter;

    public LYHScoreListRequest() {
        path = "/api/score/scorelist";
    }
}
