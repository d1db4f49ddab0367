/*
 * Request for a consultation doctor's service status by doctorId, sent to the consultation service
 * status path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorServiceStatusRequest extends LYHRequest implements Serializable {
    public Number doctorId; //如果是 0，表示当前登录用户

    public LYHGetConDoctorServiceStatusRequest() {
        super();
        path = "/api/consultation/getcondoctorservicestatus";
    }
}
