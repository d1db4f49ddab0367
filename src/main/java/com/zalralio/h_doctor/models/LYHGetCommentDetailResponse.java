/*
 * Response wrapping a single comment record as its only field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCommentDetailResponse extends LYHResponse implements Serializable {

    //评论信息
    public LYHSocialextCommentInfo commentInfo;

}
