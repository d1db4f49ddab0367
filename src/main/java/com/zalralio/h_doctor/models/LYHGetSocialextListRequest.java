/*
 * Request listing community posts, narrowed by isFollow, a filter and a hot value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 查询医友圈文章列表的请求参数
 */
public class LYHGetSocialextListRequest extends LYHRequest implements Serializable{

    /**
     * A primitive boolean, so it is false unless the caller sets it.
     */
    public boolean isFollow;
    public LYHCommonFilter filter;
    public Number hotAmount;// 热门数值

    public LYHGetSocialextListRequest() {
        this.path = "/community/socialext/getsocialextlist";
    }
}
