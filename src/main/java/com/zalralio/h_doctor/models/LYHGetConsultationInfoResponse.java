/*
 * Response wrapping the detailed record of one consultation.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationInfoResponse extends LYHResponse implements Serializable {
    //咨询详情
    public LYHConsultationInfo consultationInfo;
}
