/*
 * Response model wrapping a single disease item as its detail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseDetailResponse extends LYHResponse implements Serializable {
    public LYHConDiseaseItem diseaseDetail; //病种信息
}
