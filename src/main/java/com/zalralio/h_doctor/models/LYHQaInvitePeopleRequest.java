/*
 * Request object whose constructor sets its path to /api/qa/invitepeople; it carries a question
 * id, a user id and an action type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaInvitePeopleRequest extends LYHRequest implements Serializable {
    public Integer qustionId;
    public Integer actionType;
    public Integer userId;

    public LYHQaInvitePeopleRequest() {
        path = "/api/qa/invitepeople";
    }
}
