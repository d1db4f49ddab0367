/*
 * Requests messages of one action type, paged through a LYHMyMessageFilter that holds a query
 * time, page index and page size.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageListRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHMyMessageFilter filter;

    public LYHMessageListRequest() {
        this.path = "/api/mymessage/messagelist";
    }
}
