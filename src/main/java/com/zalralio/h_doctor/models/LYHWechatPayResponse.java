/*
 * Payment response holding the prepay id, partner id, nonce, timestamp, signature, app id, package
 * string and out-trade number, all kept as Strings with no parsing.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHWechatPayResponse extends LYHResponse implements Serializable {
    public String prepayid;
    public String partnerid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String appid;
    public String packageStr;
    public String outTradeNo;
}
