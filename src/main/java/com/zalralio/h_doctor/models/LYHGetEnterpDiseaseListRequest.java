/*
 * Parameterless request; the constructor only sets the enterprise disease-list path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEnterpDiseaseListRequest extends LYHRequest implements Serializable {

    public LYHGetEnterpDiseaseListRequest() {
        this.path = "/api/work/enterprise/diseaseList";
    }
}
