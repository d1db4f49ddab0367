/*
 * Request naming a target id and an action type, with its path fixed by the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHReadRankUpDownUserRequest extends LYHRequest implements Serializable 
{
    public Number targetId;
    public Number actionType;
    public LYHReadRankUpDownUserRequest()
    {
        super();
        this.path = "/api/user/readrankupdownuser";
    }
}
