/*
 * Request counting invites for a list of user ids under a common filter; the path is fixed in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCountUserInviteRequest extends LYHRequest implements Serializable
{
    public List<Number> userIds;
    public LYHCommonFilter filter;
    public LYHCountUserInviteRequest()
    {
        this.path = "/api/user/countuserinvite";

    }
}
