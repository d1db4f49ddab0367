/*
 * Response giving a permission resultCode plus a descriptive typeDesc message.
 */
package com.zalralio.h_doctor.models;

/**
 * 获取用户权限的响应
 */
public class LYHGetUserAuthorityResponse extends LYHResponse {
    // "typeDesc": "游客不可以发言！"
    public int resultCode;
    public String typeDesc;
}
