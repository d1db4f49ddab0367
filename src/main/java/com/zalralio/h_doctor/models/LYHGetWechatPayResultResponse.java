/*
 * Response reporting a WeChat Pay order's tradeState alongside a separate status string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetWechatPayResultResponse extends LYHResponse implements Serializable {
    public String tradeState;
    // SUCCESS：交易成功
    // FAIL：交易失败
    // REFUND：转入退款
    // CLOSED：已关闭
    // USERPAYING：用户支付中
    public String status;
}
