/*
 * Request model with four optional Number fields for doc, comment, report and action type; the
 * constructor sets the inherited path to the doc user-idea route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserIdeaRequest extends LYHRequest implements Serializable {
    public Number docId;
    public Number commentId;
    public Number reportId;
    public Number actionType;

    public LYHUserIdeaRequest() {
        this.path = "/api/doc/useridea";
    }
}
