/*
 * Request that asks the enterprise endpoint to send a verification code to the given email
 * address.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 发送邮箱验证码
 */
public class LYHGetEnterpEmailCodeRequest extends LYHRequest implements Serializable {
    public String email;    // 邮箱地址

    public LYHGetEnterpEmailCodeRequest() {
        this.path = "/api/work/enterprise/sendEmailCode";
    }
}
