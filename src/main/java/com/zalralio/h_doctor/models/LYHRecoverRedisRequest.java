/*
 * Request holding a password string and a target id; the constructor fixes its path under
 * /api/pub.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRecoverRedisRequest extends LYHRequest implements Serializable 
{
    public String password;
    public Number tartgetId;
    public LYHRecoverRedisRequest()
    {
        super();
        this.path = "/api/pub/recoverredis";
    }
}
