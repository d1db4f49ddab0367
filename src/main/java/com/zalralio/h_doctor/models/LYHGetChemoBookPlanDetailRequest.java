/*
 * Chemo book plan detail request with catalogId, identityType, planId and uuid; the constructor
 * sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookPlanDetailRequest extends LYHRequest implements Serializable {
    public Number catalogId;
    public Number identityType;
    public Number planId;
    public String uuid;

    public LYHGetChemoBookPlanDetailRequest() {
        path = "/api/chemobook/getplandetail";
    }
}
