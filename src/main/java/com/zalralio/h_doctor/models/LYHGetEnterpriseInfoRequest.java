/*
 * Parameterless request; the constructor only sets the enterprise info path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpriseInfoRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpriseInfoRequest() {
        this.path = "/api/enterprise/getenterpriseinfo";
    }
}
