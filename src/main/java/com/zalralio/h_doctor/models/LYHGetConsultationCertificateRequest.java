/*
 * Request for one user's consultation certification by user id; the constructor presets the
 * inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationCertificateRequest extends LYHRequest implements Serializable {
    //用户id
    public Number userId;
    public LYHGetConsultationCertificateRequest() {
        path = "/api/consultation/getconsultationcertificate";
    }
}
