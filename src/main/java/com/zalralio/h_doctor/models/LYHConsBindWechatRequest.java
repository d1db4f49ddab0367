/*
 * Bind request keyed by a consultation id alone; the constructor fixes its server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsBindWechatRequest extends LYHRequest implements Serializable
{
    public Number consultationId;
    public LYHConsBindWechatRequest()
    {
        this.path = "/api/consultation/bindwechat";
       }
}
