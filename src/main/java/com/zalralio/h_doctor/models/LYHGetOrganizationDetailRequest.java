/*
 * Models the organization detail request; the constructor sets the inherited path, and callers
 * fill actionType and orgId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetOrganizationDetailRequest extends LYHRequest implements Serializable{
    public Number actionType;
    public Number orgId;

    public LYHGetOrganizationDetailRequest() {
        path = "/api/org/getorganizationdetail";
    }
}
