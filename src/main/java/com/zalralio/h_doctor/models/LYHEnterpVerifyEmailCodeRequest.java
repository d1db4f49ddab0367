/*
 * Enterprise email-code check request carrying an email and a verify code; the constructor sets
 * the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpVerifyEmailCodeRequest extends LYHRequest implements Serializable {

    public String email;
    public String verifyCode;

    public LYHEnterpVerifyEmailCodeRequest() {
        path = "/api/work/enterprise/checkEmailCode";
    }

}
