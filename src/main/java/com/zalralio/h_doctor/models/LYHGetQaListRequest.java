/*
 * Deprecated request for the Q&A list, combining a common filter, a filter group and an order
 * code; the constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

@Deprecated
public class LYHGetQaListRequest extends LYHRequest implements Serializable {

    public LYHCommonFilter filter;  //条件

    public LYHQaFilterGroup qaFilterGroup;

    public Number order; // 0 : 默认 1 : 按照更新时间 2 : 0的相反顺序

    public LYHGetQaListRequest() {
        path = "/api/qa/getqalist";
    }
}
