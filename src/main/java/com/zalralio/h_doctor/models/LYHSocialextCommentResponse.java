/*
 * Response for posting a socialext comment, returning an id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialextCommentResponse extends LYHResponse implements Serializable {
    public Number id;
}
