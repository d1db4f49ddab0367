/*
 * Request for one disease's detail, selected by diseaseId; the constructor fixes the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseDetailRequest extends LYHRequest implements Serializable {
    public LYHGetDiseaseDetailRequest(){
        this.path = "/api/consultation/getdiseasedetail";
    }

    public Number diseaseId;  //病种编号
}
