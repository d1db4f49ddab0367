/*
 * Parameterless request; the constructor only sets the enterprise list path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpListRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpListRequest() {
        this.path = "/api/enterprise/getenterpriselist";
    }
}
