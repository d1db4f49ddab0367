/*
 * Request model for one vote group's detail, selected by id; the constructor sets the inherited
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteGroupDetailRequest extends LYHRequest implements Serializable{

    public LYHVoteGroupDetailRequest()
    {
        path = "/api/vote/votegroupdetail";
    }

    public Number id;

}
