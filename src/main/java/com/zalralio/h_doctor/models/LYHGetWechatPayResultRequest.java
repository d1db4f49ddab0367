/*
 * Request querying a WeChat Pay order result, in which appId defaults to the configured app
 * constant and outTradeNo names the order.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.constant.AppConstants;

import java.io.Serializable;

public class LYHGetWechatPayResultRequest extends LYHRequest implements Serializable {

    public LYHGetWechatPayResultRequest() {
        this.path = "/api/doc/orderquery";
    }

//    - appId ： 对应微信商户号的 APPID
//    - outTradeNo ： 商户系统内部订单号
    public String appId = AppConstants.WECHAT_APP_ID;
    public String outTradeNo;
}
