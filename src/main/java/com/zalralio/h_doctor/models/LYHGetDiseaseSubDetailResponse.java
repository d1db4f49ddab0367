/*
 * Response model wrapping a single disease sub-item in diseaseDetail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseSubDetailResponse extends LYHResponse implements Serializable {
    public LYHConDiseaseSubItem diseaseDetail; //病种信息
}
