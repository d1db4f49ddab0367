/*
 * Response of per-user counters plus two timestamps that flag unread certification items and
 * unread goods.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户动态数响应参数
 */
public class LYHGetUserDynamicCountResponse extends LYHResponse implements Serializable{

    public Number fansCount;
    public Number dynamicCount;
    public Number followCount;
    public Number answerCount;
    public Number commentCount;
    public Number certCount;  // 认证对象数
    /**
     * A primitive long, so it reads 0 when never assigned; the same holds for the next field.
     */
    public long newCertPubTime;     // 认证：最后一个药品的发布时间，如果有未读药品
    public long newGoodsReleaseTime; // 商品：最后一个商品的发布时间，如果有未读商品

}
