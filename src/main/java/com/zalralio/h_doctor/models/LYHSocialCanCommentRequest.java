/*
 * Request model that asks the comment-auth check path about one social group id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialCanCommentRequest extends LYHRequest implements Serializable{
    public Number socialGroupId;

    public LYHSocialCanCommentRequest() {
        super();
        this.path = "/api/user/checkSocialGroupCommentAuth";
    }
}
