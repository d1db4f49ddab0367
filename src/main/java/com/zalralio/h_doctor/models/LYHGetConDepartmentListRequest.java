/*
 * Department list query by hospital id plus a common filter; the constructor presets the inherited
 * route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDepartmentListRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //所属医院id
    public Number hospitalId;

    public LYHGetConDepartmentListRequest() {
        path = "/api/consultation/getcondepartmentlist";
    }
}
