/*
 * Request for one comment by id; its constructor fixes the inherited path to the comment-detail
 * route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCommentDetailRequest extends LYHRequest implements Serializable {
    //评论id
    public Number id;
    public LYHGetCommentDetailRequest() {
        path = "/community/socialext/getcommentdetail";
    }
}
