/*
 * Request for the invite-people call, sending a phone and an action type; the constructor sets the
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHInvitePeopleRequest extends LYHRequest implements Serializable {
    public String phone;
    public Number actionType;

    public LYHInvitePeopleRequest() {
        this.path = "/api/pub/invitepeople";
    }
}
