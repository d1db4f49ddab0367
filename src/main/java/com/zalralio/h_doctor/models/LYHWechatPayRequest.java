/*
 * Payment request; field initializers fill appId from AppConstants and fixed body and attach text
 * before the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.constant.AppConstants;

import java.io.Serializable;

public class LYHWechatPayRequest extends LYHRequest implements Serializable {
    /**
     * totalFee and outTradeNo are left null here; after construction only the defaulted fields
     * carry values.
     */
    public String totalFee;// 支付总额
    public String outTradeNo;
    public String appId = AppConstants.WECHAT_APP_ID;//应用id
    public String body = "示例APP支付";// 商品简单描述
    public String attach = "APP公开课付费";

    public LYHWechatPayRequest() {
        this.path = "/api/wxpay/appPay";
    }
}
