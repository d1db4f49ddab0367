/*
 * Response for the signup call, returning a signupId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignupResponse extends LYHResponse implements Serializable {
    public Number signupId;
}
