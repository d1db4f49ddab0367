/*
 * Request for the Hongbao list of one required type, optionally narrowed by filter and by
 * hongbaoId; the constructor fixes the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取悬赏列表
 */
public class LYHGetHongbaoListRequest extends LYHRequest implements Serializable {
    public LYHGetHongbaoListRequest() {
        this.path = "/api/pay/gethongbaolist";
    }

    public Number type;      //获取悬赏类型，必需，0获取会诊悬赏列表，1获取答疑悬赏列表, 2获取DT悬赏列表
    public LYHCommonFilter filter = null;    //筛选条件
    public Number hongbaoId; //悬赏Id
}
