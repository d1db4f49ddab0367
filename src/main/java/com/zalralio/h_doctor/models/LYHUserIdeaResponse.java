/*
 * Response model whose only added field is a signupInfo object, null when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserIdeaResponse extends LYHResponse implements Serializable {
    public LYHSignupInfo signupInfo;
}
