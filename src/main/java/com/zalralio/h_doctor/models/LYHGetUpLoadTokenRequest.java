/*
 * Models a request with no, picType and topic fields; unlike most requests here, it is not
 * Serializable.
 */
package com.zalralio.h_doctor.models;

public class LYHGetUpLoadTokenRequest extends LYHRequest {
    public Number no;
    public Number picType;
    public String topic;

    public LYHGetUpLoadTokenRequest(){
        this.path = "/api/pub/getuploadtoken";
    }
}
