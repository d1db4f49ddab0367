/*
 * Field-less request for the user's e-prescription certification record, with the endpoint path
 * set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户的e处方认证装，待认证等信息
 */
public class LYHGetUserEdcVerifyInfoRequest extends LYHRequest implements Serializable {
    public LYHGetUserEdcVerifyInfoRequest() {
        this.path = "/api/edc/user/getCert";
    }


}
