/*
 * Request whose constructor sets the inherited path to the comment-list endpoint and which
 * combines a listType, document and doctor ids, and a paging filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentListRequest extends LYHRequest implements Serializable
{
    public LYHCommentListRequest()
    {
        path="/api/comment/commentlist";
    }


    /*type
    0:	最新评论
    1:	点赞人数*/
    //获取评论或点赞
    public Number listType;

    public Number docId;

    public Number doctorId;

    public LYHCommentFilter commentFilter;
}
