/*
 * Response wrapping the user's verification record as its only field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationCertificateResponse extends LYHResponse implements Serializable {
    //认证信息
    public LYHVerifyInfo info;
}
