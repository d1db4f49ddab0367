/*
 * Parameterless request; its constructor only sets the inherited path to the load-account route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class TIMChatUserInfoRequest extends LYHRequest implements Serializable {
    public TIMChatUserInfoRequest() {
        this.path = "/api/im/loadAccount";
    }
}
