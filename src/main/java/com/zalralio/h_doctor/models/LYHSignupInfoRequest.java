/*
 * Request identifying sign-up info by event id, document id and sign-up id, each of which stays
 * null unless set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupInfoRequest extends LYHRequest implements Serializable 
{
    public Number eventId;
    public Number docId;
    public Number signupId;
    public LYHSignupInfoRequest()
    {
        super();
        this.path = "/api/doc/signupinfo";
    }
}
