package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户的e处方数据响应
 */
public class LYHGetUserEdcInfoResponse extends LYHResponse implements Serializable {

    /**
     * Primitive int, so an unset code reads as 0, which means jump directly.
     */
    public int code;  //0 可以直接跳, 1 跳转到认证, 2 跳转到合同页面
    public int hasContract; // 0 没有签过合同 1 签过合同
}
