/*
 * Request model that sends a user type code to the updateusertype path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 更新用户类型请求
 */
public class LYHUpdateUserTypeRequest extends LYHRequest implements Serializable {
    public Number userType;

    public LYHUpdateUserTypeRequest() {
        super();
        this.path = "/api/user/updateusertype";
    }
}
