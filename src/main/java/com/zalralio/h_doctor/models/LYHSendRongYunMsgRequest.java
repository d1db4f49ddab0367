/*
 * Request carrying a target id, text content and an action type for the message-sending path under
 * /api/pub.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSendRongYunMsgRequest extends LYHRequest implements Serializable 
{
    public Number targetId;
    public String content;
    public Number actionType;
    public LYHSendRongYunMsgRequest()
    {
        super();
        this.path = "/api/pub/sendrongyunmsg";
    }
}
