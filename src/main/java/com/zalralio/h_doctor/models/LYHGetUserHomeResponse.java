package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户主页的响应参数
 */
public class LYHGetUserHomeResponse extends LYHResponse implements Serializable {

    public LYHUserBasicInfo basic;

    /**
     * isFollow is an Integer, not a boolean, so compare its int value.
     */
    public Integer isFollow; //    是否已经关注

    public LYHProfessionInfo professional;

    public Number answerCount;
    public Number commentCount;
    public Number questionCount;
    /**
     * 1: 实名(未认证) 2：认证
     */
    public Number userType;
    /**
     * isMyself is also a Number flag rather than a boolean.
     */
    public Number isMyself;
    public String shareUrl;

    public Number followCount;
    public Number followedCount;

}
