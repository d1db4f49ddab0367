/*
 * Request model for the socialext praise path that acts on a targetId, with the type code choosing
 * among praise, report and comment-praise actions.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialextPraiseRequest extends LYHRequest implements Serializable{
    //    1：点赞，2：动态被举报，3：评论被举报,4:点赞评论
    public Number type;
    public Number targetId;
    public Number actionType;

    public LYHSocialextPraiseRequest() {
        this.path = "/community/socialext/praise";
    }
}
