/*
 * Request listing social groups under parentGroupId, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取社群/群组 列表请求参数
 */
public class LYHGetSocialGroupRequest extends LYHRequest implements Serializable{

    public Number parentGroupId;

    public LYHGetSocialGroupRequest() {
        this.path = "/community/socialext/listSocailGroup";
    }
}
