/*
 * Specialist detail request giving the specialist id and how many columnist posts to include; same
 * fields as the non-detail request, different route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagnosisSpecialistDetailRequest extends LYHRequest implements Serializable {
    //专家动态条目数
    public Number columnistDocLength;
    //专家id
    public Number specialistId;

    public LYHGetDiagnosisSpecialistDetailRequest() {
        path = "/api/org/getdiagnosisspecialistdetail";
    }
}
