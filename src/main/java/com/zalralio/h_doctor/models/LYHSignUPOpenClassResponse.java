/*
 * Response for the open-class sign-up call, returning a signupId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignUPOpenClassResponse extends LYHResponse implements Serializable {
    public Number signupId;
}
