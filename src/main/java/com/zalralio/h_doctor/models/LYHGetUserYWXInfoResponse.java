/*
 * Response holding openid, mobile and the list of service platforms.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取余维信用户数据响应
 */
public class LYHGetUserYWXInfoResponse extends LYHResponse implements Serializable {
    /**
     *"openid":"xxxxxx", //微信openid
     * "mobile":"xxxxxx", //手机号
     * "platForm":["xxxxxx"] //服务平台
     */
    public String openid;
    public String mobile;

    /**
     * Elements are boxed Integers, so they can be null and need checks before unboxing.
     */
    public List<Integer> platForm;


}
