/*
 * Fee list request for one expert, where the category code picks the consultation kind; the
 * constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationFeeListRequest extends LYHRequest implements Serializable {
    //专家id
    public Number expectId;
    //0:1v1咨询 1:专家团咨询
    public Number category;
    public LYHGetConsultationFeeListRequest() {
        path = "/api/consultation/getconsultationfeelist";
    }
}
