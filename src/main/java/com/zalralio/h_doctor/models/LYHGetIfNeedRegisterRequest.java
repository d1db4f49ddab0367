/*
 * Parameterless request; the constructor only sets the inherited path to the register-check
 * endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 判断用户是否需要注册
 *
 */

public class LYHGetIfNeedRegisterRequest extends LYHRequest implements Serializable {
    public LYHGetIfNeedRegisterRequest(){
        this.path = "/api/user/getifneedregister";
    }
}
