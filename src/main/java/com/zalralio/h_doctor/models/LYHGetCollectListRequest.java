/*
 * Collect list request with collectType, a string identityType and uuid; the constructor sets the
 * inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCollectListRequest extends LYHRequest implements Serializable {
    public Number collectType;
    public String identityType;
    public String uuid;

    public LYHGetCollectListRequest() {
        path = "/api/applet/getcollectlist";
    }
}
