/*
 * Request for collected chemo book plans, selected by an identity type and a uuid string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetChemoBookPlanCollectListRequest extends LYHRequest implements Serializable {
    public Number identityType; //1:所有的医生手动集纳 2:o培 3:秘书助手
    public String uuid;

    public LYHGetChemoBookPlanCollectListRequest() {
        super();
        path = "/api/chemobook/getplancollectlist";
    }
}
