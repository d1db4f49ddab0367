/*
 * Models a request carrying a picKey; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

public class LYHGetPicUrlRequest extends LYHRequest {
    public String picKey;

    public LYHGetPicUrlRequest() {
        this.path = "/api/pub/getpicurl";
    }
}
