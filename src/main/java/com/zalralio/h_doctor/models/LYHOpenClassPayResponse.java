/*
 * Order result for buying a class: order ID and number, payment status, a message and a first-buy
 * flag, all as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOpenClassPayResponse extends LYHResponse implements Serializable {
    //订单ID（uuid）
    public String orderId;
    //订单号
    public String orderNo;
    //任务：未支付/已支付
    public String paymentStatus;
    //充值返回结果
    public String msg;
    //是否首次购买
    public String isFirstBuy;
}
