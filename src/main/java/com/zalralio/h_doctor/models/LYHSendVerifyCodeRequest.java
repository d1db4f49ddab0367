/*
 * Asks the server to send a verify code to mobile; actionType, token and pictureCode are sent as
 * the caller sets them.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSendVerifyCodeRequest extends LYHRequest implements Serializable {
    public String mobile;
    public Integer actionType;
    public String token;
    public String pictureCode;

    public LYHSendVerifyCodeRequest() {
        path = "/api/user/sendverifycode";
    }
}
