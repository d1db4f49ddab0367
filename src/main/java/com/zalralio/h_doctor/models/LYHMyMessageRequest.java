/*
 * Requests the my-message data for an action type, paged by a LYHMyMessageFilter; the constructor
 * sets the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMyMessageRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHMyMessageFilter filter;

    public LYHMyMessageRequest() {
        this.path = "/api/mymessage/mymessage";
    }
}
