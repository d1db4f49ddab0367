/*
 * Models the reply returning a picUrl string; it does not implement Serializable.
 */
package com.zalralio.h_doctor.models;

public class LYHGetPicUrlResponse extends LYHResponse {
    public String picUrl;
}
