/*
 * Request object whose constructor sets its path to /api/qa/qaanswerlist; it carries the qa id, an
 * order value and a common filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaAnswerListRequest extends LYHRequest implements Serializable {
    public Integer qaId;
    public Integer order;
    public LYHCommonFilter filter;

    public LYHQaAnswerListRequest() {
        path = "/api/qa/qaanswerlist";
    }
}
