/*
 * Request filtered by one LYHCommonFilter; the constructor sets the path to the growth history
 * list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetGrowthHistoryRequest extends LYHRequest implements Serializable {

    public LYHCommonFilter filter;

    public LYHGetGrowthHistoryRequest() {
        this.path = "/api/growth/gethistorylist";
    }
}
