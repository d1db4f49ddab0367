/*
 * Request model that posts one LYHSocialextCommentInfo together with an action code to the
 * socialext comment path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialextCommentRequest extends LYHRequest implements Serializable{
    public LYHSocialextCommentInfo commentInfo;
    //    1：普通评论
    public Number actionType;

    public LYHSocialextCommentRequest() {
        this.path = "/community/socialext/comment";
    }
}
