/*
 * Request carrying an emailInfo string and a subscribe boolean, which defaults to false when not
 * set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUnsubscribeEmailRequest extends LYHRequest implements Serializable 
{
    public String emailInfo;
    public boolean subscribe;
    public LYHUnsubscribeEmailRequest()
    {
        super();
        this.path = "/api/email/unsubscribeemail";
    }
}
