/*
 * Request with no fields of its own; its constructor only sets the app status path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAppStatusRequest extends LYHRequest implements Serializable {
    public LYHGetAppStatusRequest() {
        super();
        path = "/api/pub/getappPubstatus";
    }
}
