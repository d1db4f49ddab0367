/*
 * Score request for one test by id; the constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTScoreRequest extends LYHRequest implements Serializable {
    //测试id
    public Number dtId;

    public LYHGetDTScoreRequest() {
        path = "/api/dt/getdtscore";
    }
}
