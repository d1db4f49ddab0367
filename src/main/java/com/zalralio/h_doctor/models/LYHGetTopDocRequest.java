/*
 * Request for documents ranked by popularity within a time window, with the endpoint path set in
 * the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取一段时间内按热度排序的文章列表请求参数
 */
public class LYHGetTopDocRequest extends LYHRequest implements Serializable {

    public LYHCommonFilter filter;
    /**
     * For example, 604800 (7 × 86400) asks for one week.
     */
    public Number period; //单位：秒

    public LYHGetTopDocRequest() {
        this.path = "/api/doc/gettoplist";
    }
}
