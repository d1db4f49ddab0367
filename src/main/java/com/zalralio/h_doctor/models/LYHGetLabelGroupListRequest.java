/*
 * Request naming label groups by a list of Number groupId values; the constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetLabelGroupListRequest extends LYHRequest implements Serializable {

    public List<Number> groupId;

    public LYHGetLabelGroupListRequest() {
        path = "/api/pub/getlabelgrouplist";
    }
}
