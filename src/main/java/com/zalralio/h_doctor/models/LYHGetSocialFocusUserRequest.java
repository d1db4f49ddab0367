/*
 * Field-less request listing the current user's doctors in the community circle, with the endpoint
 * path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 查询医友圈我的医生的请求参数
 */
public class LYHGetSocialFocusUserRequest extends LYHRequest implements Serializable{

    public LYHGetSocialFocusUserRequest() {
        super();
        this.path = "/community/socialext/myDoctors";
    }
}
