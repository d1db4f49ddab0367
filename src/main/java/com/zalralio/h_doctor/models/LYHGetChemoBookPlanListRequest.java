/*
 * Chemo book plan list request with catalogId, identityType, listType and uuid; the constructor
 * sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookPlanListRequest extends LYHRequest implements Serializable {
    public Number catalogId;
    public Number identityType;
    public Number listType;
    public String uuid;

    public LYHGetChemoBookPlanListRequest() {
        path = "/api/chemobook/getplanlist";
    }
}
