/*
 * Request model that sends a push token and the user type to the uploadpushtoken path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUploadPushTokenRequest extends LYHRequest implements Serializable{
    public String pushToken;
    //    用户类型，0：患者，1：医生
    public Number userType;

    public LYHUploadPushTokenRequest() {
        super();
        this.path = "/api/pub/uploadpushtoken";
    }
}
