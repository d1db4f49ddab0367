/*
 * Request model that posts an action code and a target id to the share path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHShareRequest extends LYHRequest implements Serializable {
    //    1：医生分享，2：华为饭统计
    public Number actionType;
    public Number targetId;

    public LYHShareRequest() {
        super();
        this.path = "/api/pub/share";
    }
}
