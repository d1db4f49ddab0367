/*
 * Status request for the after47 message tab; it sends no fields beyond the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMyMessageStatusAfter47Request extends LYHRequest implements Serializable {
    public LYHMyMessageStatusAfter47Request() {
        this.path = "/api/mymessage/mymessagestatusafter47";
    }
}
