/*
 * Request for the channel list, whose kind actionType selects, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取栏目列表请求参数
 */
public class LYHGetUserConfigRequest extends LYHRequest implements Serializable {
    // actionType 1 加载文章列表   2 加载课程
    public Number actionType;

    public LYHGetUserConfigRequest() {
        this.path = "/api/pub/getuserconfig";
    }
}
