/*
 * Request model for the signup path that pairs an event id and a doc id with a filled
 * LYHSignupInfo, an action code and an existing signupId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupRequest extends LYHRequest implements Serializable {
    public Number eventId;
    public Number docId;
    public LYHSignupInfo signupInfo;
    public Number actionType;
    public Number signupId;

    public LYHSignupRequest() {
        super();
        this.path = "/api/doc/signup";
    }
}
