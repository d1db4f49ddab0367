/*
 * Request for recommended open classes that adds no fields to the inherited ones and only sets the
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取药学课堂页面推荐公开课的请求参数
 */
public class LYHGetRecommendedOpenClassRequest extends LYHRequest implements Serializable{

    public LYHGetRecommendedOpenClassRequest() {
        this.path = "/api/doc/getrecommendedopenclass";
    }
}
