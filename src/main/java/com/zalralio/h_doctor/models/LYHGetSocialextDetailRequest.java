/*
 * Request for one community post's details by id, plus a hotAmount number, with the endpoint path
 * set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 查询医友圈详情的请求参数
 */
public class LYHGetSocialextDetailRequest extends LYHRequest implements Serializable{

    public Number id;
    public Number hotAmount;

    public LYHGetSocialextDetailRequest() {
        this.path = "/community/socialext/getsocialextdetail";
    }
}
