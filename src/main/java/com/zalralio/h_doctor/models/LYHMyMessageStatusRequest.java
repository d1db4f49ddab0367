/*
 * Sends an action type, a query time and a clearQueryTime value; the matching response holds a
 * single message count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMyMessageStatusRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public long queryTime;
    public Number clearQueryTime;

    public LYHMyMessageStatusRequest() {
        this.path = "/api/mymessage/mymessagestatus";
    }
}
