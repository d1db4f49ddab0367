/*
 * Message list request for the after47 endpoint; unlike the plain list request, it also carries a
 * messageType alongside actionType and the filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageListAfter47Request extends LYHRequest implements Serializable {
    public Number actionType;
    public Number messageType;
    public LYHMyMessageFilter filter;

    public LYHMessageListAfter47Request() {
        this.path = "/api/mymessage/messagelistafter47";
    }
}
