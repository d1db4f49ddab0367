/*
 * Response for the comment-auth check, giving a result code and a type description.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialCanCommentResponse extends LYHResponse implements Serializable {
    public Integer resultCode;
    public String typeDesc;
}
