/*
 * Models a request with year, month and day numbers plus an LYHCommonFilter; the constructor sets
 * the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetReadRankListRequest extends LYHRequest implements Serializable {
    public Number day;
    public LYHCommonFilter filter;
    public Number month;
    public Number year;

    public LYHGetReadRankListRequest() {
        path = "/api/user/getreadranklist";
    }
}
