/*
 * Request for the my pay list endpoint, optionally narrowed by filter, which stays null unless
 * assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取我的支付列表
 */
public class LYHGetMyPayListRequest extends LYHRequest implements Serializable {
    public LYHGetMyPayListRequest(){
        this.path = "/api/pay/getmypaylist";
    }
    public LYHCommonFilter filter = null;    //筛选条件
}
