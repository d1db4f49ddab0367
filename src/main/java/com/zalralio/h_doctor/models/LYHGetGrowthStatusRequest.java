/*
 * Parameterless request; the constructor only sets the growth status path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetGrowthStatusRequest extends LYHRequest implements Serializable {

    public LYHGetGrowthStatusRequest() {
        this.path = "/api/growth/getgrowthstatus";
    }
}
