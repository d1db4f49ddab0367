/*
 * Response carrying the upload token and a qiniuKey string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取七牛上传文件token的响应参数
 */
public class LYHGetQiNiuUpLoadTokenResponse extends LYHResponse implements Serializable{

    public String token;
    public String qiniuKey;
}
