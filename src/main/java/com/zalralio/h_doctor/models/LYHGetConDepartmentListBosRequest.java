/*
 * Department list query scoped to one hospital with a common filter; it differs from the plain
 * department list request only in its route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDepartmentListBosRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //所属医院id
    public Number hospitalId;

    public LYHGetConDepartmentListBosRequest() {
        path = "/api/consultation/getcondepartmentlistbos";
    }
}
