/*
 * Request carrying an action type and a mobile string, with its path set under /api/user.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVIPInfoRequest extends LYHRequest implements Serializable 
{
    public Number actionType;
    public String mobile;
    public LYHVIPInfoRequest()
    {
        super();
        this.path = "/api/user/vipinfo";
    }
}
