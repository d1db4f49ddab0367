/*
 * Request for a user's rate list, keyed by user id and user type and paired with a common filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserGetRateListRequest extends LYHRequest implements Serializable {
    public Number userId;
    public Number userType;
    public LYHCommonFilter filter;

    public LYHUserGetRateListRequest(){
        super();
        this.path = "/api/user/getratelist";
    }
}
