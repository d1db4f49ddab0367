/*
 * Request for a user's home-page data by userID and actionType, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户主页的请求参数
 */
public class LYHGetUserHomeRequest extends LYHRequest implements Serializable {

    public LYHGetUserHomeRequest() {
        this.path = "/api/user/getuserhome";
    }

    public Number userID;

    /**
     * 2=个人中心接口
     * 3=医生信息认证接口
     */
    public Number actionType;
}
