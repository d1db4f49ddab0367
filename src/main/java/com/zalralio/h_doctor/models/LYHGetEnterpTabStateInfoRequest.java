/*
 * Request carrying one optional boxed queryTime; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpTabStateInfoRequest extends LYHRequest implements Serializable {

    public Number queryTime;

    public LYHGetEnterpTabStateInfoRequest() {
        this.path = "/api/work/enterprise/handleByMe";
    }
}
