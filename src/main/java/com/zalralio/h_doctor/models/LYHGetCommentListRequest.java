/*
 * Request for the comments on a social extension item, given by its id and the commented id, with
 * a common filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCommentListRequest extends LYHRequest implements Serializable {
    public Number socialextId;
    public Number commentedId;
    public LYHCommonFilter filter; //actionType

    public LYHGetCommentListRequest() {
        super();
        path = "/community/socialext/getcommentlist";
    }
}
