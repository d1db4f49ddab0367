/*
 * Area list query combining a common filter with a region filter; the constructor presets the
 * inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConAreaListRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //地区过滤器
    public LYHOrgFilter screenFilter;

    public LYHGetConAreaListRequest() {
        path = "/api/consultation/getconarealist";
    }
}
