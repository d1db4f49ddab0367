/*
 * Request model with no fields of its own; its constructor only sets the silencelogin path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 免登
 */
public class LYHSilenceLoginRequest extends LYHRequest implements Serializable {
    public LYHSilenceLoginRequest() {
        super();
        this.path = "/api/user/silencelogin";
    }
}
