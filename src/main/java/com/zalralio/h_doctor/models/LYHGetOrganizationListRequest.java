/*
 * Models the organization list request; the constructor sets the inherited path, and sort holds an
 * LYHSortRequestInfo alongside actionType and orgId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetOrganizationListRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number orgId;
    public LYHSortRequestInfo sort;

    public LYHGetOrganizationListRequest() {
        path = "/api/org/getorganizationlist";
    }
}
