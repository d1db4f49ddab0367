/*
 * Request identifying a document id and a share uid; the constructor fixes its path to the
 * shared-user-list endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSharedUserListRequest extends LYHRequest implements Serializable 
{
    public Number docId;
    public Number shareUid;
    public LYHSharedUserListRequest()
    {
        super();
        this.path = "/api/ppt/shareduserlist";
    }
}
