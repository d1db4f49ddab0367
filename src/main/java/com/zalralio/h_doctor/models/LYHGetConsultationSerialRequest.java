/*
 * Serial lookup request keyed by patient mobile and consultation id; the constructor presets the
 * inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationSerialRequest extends LYHRequest implements Serializable {
    //患者手机号
    public String patientMobile;
    //咨询id
    public Number consultationId;
    public LYHGetConsultationSerialRequest() {
        path = "/api/consultation/getconsultationserial";
    }
}
