/*
 * Checks the quickAnswer endpoint for an existing patient, given an id and a service type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatProfileExistRequest extends LYHRequest  implements Serializable {
    // 导诊ID和病历ID存在二选一
    public  int id;
    public  int serviceType;

    public LYHPatProfileExistRequest() {
        this.path = "/api/quickAnswer/existPatient";
    }
}
