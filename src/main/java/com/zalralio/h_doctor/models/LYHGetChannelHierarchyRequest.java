/*
 * Request for the channel hierarchy, with root choosing its scope.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChannelHierarchyRequest extends LYHRequest implements Serializable {
    public Number  root; //0->all 1->keword
    public LYHGetChannelHierarchyRequest() {
        super();
        path = "/api/pub/getchannelhierarchy";
    }
}
