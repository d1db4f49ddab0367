/*
 * Returns a userId and a commentId, both null if the server omits them.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditCommentResponse extends LYHResponse implements Serializable {
    public Integer userId;
    public Integer commentId;
}
