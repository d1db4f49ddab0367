package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetCommentListResponse extends LYHResponse implements Serializable {
    public List<LYHSocialextCommentInfo> comments;
    /**
     * totalCount is an Integer and is null when the server omits it.
     */
    public Integer totalCount;
    public Number socialExtUserId; //the user id of the social extension owner, he is the author, post them at first.
}
