/*
 * Parameterless request; constructing it only sets the inherited path for the union doctor list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpDoctorListRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpDoctorListRequest() {
        this.path = "/api/work/enterprise/unionDoctorList";
    }
}
