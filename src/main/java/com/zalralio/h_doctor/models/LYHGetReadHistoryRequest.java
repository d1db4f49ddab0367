/*
 * Request for a user history list, with the endpoint path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户阅读历史纪录的请求参数
 */
public class LYHGetReadHistoryRequest extends LYHRequest implements Serializable {
    /**
     * 1：点赞历史，先评论点赞，再文章点赞
     * 2：阅读历史
     * 3：下载历史
     * 4：关注站内-请查询getfollowx接口
     */
    public Number actionType;
    /**
     * Optional filter object that stays null unless the caller assigns one.
     */
    public LYHCommonFilter filter;

    public LYHGetReadHistoryRequest() {
        this.path = "/api/doc/getreadhistory";
    }
}
