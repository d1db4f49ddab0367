/*
 * Result lookup keyed by test id and the user's answer result number; the constructor presets the
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTResultRequest extends LYHRequest implements Serializable {

    //测试ID
    public Number dtId;

    //用户答题结果编号
    public String auth2;

    public LYHGetDTResultRequest() {
        path = "/api/dt/getdtresult";
    }
}
