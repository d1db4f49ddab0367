/*
 * Asks for one doctor's live messages by docId, narrowed by a common filter; the constructor sets
 * the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLiveMessageListRequest extends LYHRequest implements Serializable {
    public Number docId;
    public LYHCommonFilter filter;

    public LYHLiveMessageListRequest() {
        this.path = "/api/doc/livemessage";
    }
}
