/*
 * Request checking the user's community permission for one socialGroupId, with the endpoint path
 * set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户权限的请求参数
 */
public class LYHGetUserAuthorityRequest extends LYHRequest implements Serializable {

    public LYHGetUserAuthorityRequest() {
        this.path = "/api/user/checkUserCommunityAuth";
    }

    public Number socialGroupId;
}
