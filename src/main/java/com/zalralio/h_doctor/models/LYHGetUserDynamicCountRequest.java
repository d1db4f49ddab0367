/*
 * Field-less request for the user's activity counts, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户动态数请求参数
 */
public class LYHGetUserDynamicCountRequest extends LYHRequest implements Serializable {

    public LYHGetUserDynamicCountRequest() {
        this.path = "/api/user/getuserdynamiccount";
    }
}
