/*
 * Response carrying one picture URL on top of the inherited response fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 生成图片url请求响应参数
 */
public class LYHGetQiNiuPicUrlResponse extends LYHResponse implements Serializable {

    public String picUrl;
}
