/*
 * Models a request with order, parentId and type numbers; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetToolsListRequest extends LYHRequest implements Serializable {
    public Number order;
    public Number parentId;
    public Number type;

    public LYHGetToolsListRequest() {
        path = "/api/tools/getlist";
    }
}
