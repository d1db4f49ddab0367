/*
 * Field-less request for the user's recommend-button setting, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户动态发布推荐配置状态请求
 */
public class LYHGetUserRecommendConfigRequest extends LYHRequest implements Serializable {

    public LYHGetUserRecommendConfigRequest() {
        this.path = "/api/user/getUserPersonal";
    }
}
