/*
 * Models the reply returning a token string; it is not Serializable.
 */
package com.zalralio.h_doctor.models;

public class LYHGetUpLoadTokenResponse extends LYHResponse {
    public String token;
}
