/*
 * Response returning a token and a picture string, both null if absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCheckVerifyCodeResponse extends LYHResponse implements Serializable {

    public String token, picture;
}
