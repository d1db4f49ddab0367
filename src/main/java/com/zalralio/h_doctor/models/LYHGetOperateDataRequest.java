/*
 * Request for operating data at one queryTime, an int that reads 0 when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetOperateDataRequest extends LYHRequest implements Serializable {
    public int queryTime;

    public LYHGetOperateDataRequest() {
        path = "/api/statis/data/operDataDetail";
    }
}
