/*
 * Request for a disease sub-detail by diseaseId; the constructor fixes the inherited path to that
 * endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseSubDetailRequest extends LYHRequest implements Serializable {
    public LYHGetDiseaseSubDetailRequest(){
        this.path = "/api/consultation/getdiseasesubdetail";
    }

    public Number diseaseId;  //病种编号
}
