/*
 * Request for search-term suggestions matching term, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取搜索词候选请求参数
 */
public class LYHGetSearchTermSuggestRequest extends LYHRequest implements Serializable{

    public LYHGetSearchTermSuggestRequest() {
        this.path = "/api/pub/getsearchtermsuggest2";
    }

    public String term;
}
