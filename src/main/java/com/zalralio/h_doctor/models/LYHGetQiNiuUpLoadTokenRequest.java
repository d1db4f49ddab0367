/*
 * Request for a Qiniu upload token, with the endpoint path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取七牛上传文件token的请求参数
 */
public class LYHGetQiNiuUpLoadTokenRequest extends LYHRequest implements Serializable {

    public LYHGetQiNiuUpLoadTokenRequest() {
        this.path = "/api/pub/getqiniuuploadtoken";
    }

    public String fileName;
    public String topic;
    public Number picType;
    /**
     * A primitive long, so it reads 0 when never assigned.
     */
    public long no;
}
