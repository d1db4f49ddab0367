/*
 * Request for one test's details by id; the constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTDetailRequest extends LYHRequest implements Serializable {
    //测试id
    public Number dtId;

    public LYHGetDTDetailRequest() {
        path = "/api/dt/getdtdetail";
    }
}
