/*
 * Request carrying a comment id and an action type, with its path set under /api/qa.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpCommentRequest extends LYHRequest implements Serializable 
{
    public Number commentId;
    public Number actionType;
    public LYHUpCommentRequest()
    {
        super();
        this.path = "/api/qa/upcomment";
    }
}
