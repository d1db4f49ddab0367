/*
 * Models a request with an actionType number and an LYHCommonFilter; the constructor sets the
 * inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientDynamicMessageRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHCommonFilter filter;

    public LYHGetPatientDynamicMessageRequest() {
        path = "/api/patient/getpatientdynamicmessage";
    }
}
