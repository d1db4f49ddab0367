/*
 * Department list request with department1, department2 and a common filter; the constructor sets
 * the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetBasicDepartmentListRequest extends LYHRequest implements Serializable {
    public Number department1;
    public Number department2;
    public LYHCommonFilter filter;

    public LYHGetBasicDepartmentListRequest() {
        path = "/api/consultation/getbasicdepartmentlist";
    }
}
