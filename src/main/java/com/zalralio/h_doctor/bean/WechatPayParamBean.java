/*
 * Serializable set of payment request fields; appid, partnerId and packageValue come preset, while
 * nonceStr, prepayId, sign and timestamp start null for the caller to fill.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.constant.AppConstants;

import java.io.Serializable;

public class WechatPayParamBean implements Serializable {

    public String appid = AppConstants.WECHAT_APP_ID;
    public String nonceStr;
    public String packageValue = "Sign=WXPay";
    public String partnerId = AppConstants.QQ_APP_ID;
    public String prepayId;
    public String sign;
    public String timestamp;
}
