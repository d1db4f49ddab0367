/*
 * Statistics query taking one data filter; the constructor sets the inherited path to its route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDataStatsRequest extends LYHRequest implements Serializable {
    //数据过滤器
    public LYHFilter datafilter;

    public LYHGetDataStatsRequest() {
        path = "/stats/getdatastats";
    }
}
