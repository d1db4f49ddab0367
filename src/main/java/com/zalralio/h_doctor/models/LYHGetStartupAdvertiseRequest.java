/*
 * Request for startup-screen and advertising content that sends screen metrics in hardware, with
 * the endpoint path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取启动画面(包括广告)请求参数
 */
public class LYHGetStartupAdvertiseRequest extends LYHRequest implements Serializable{

    public LYHGetStartupAdvertiseRequest() {
        this.path = "/api/pub/getstartupadvertise";
    }

    public LYHHardware hardware;
}
