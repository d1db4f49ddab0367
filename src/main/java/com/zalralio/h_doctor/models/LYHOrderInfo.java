/*
 * One consultation order: IDs, order number, status code string, trigger time, fee, transaction
 * number and remark. triggerTime defaults to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHOrderInfo extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number consultationId;//预约ID
    public String orderNo;//订单号
    public String orderStatus;//订单状态（1：待预约，2：待支付，3：已支付）
    public long triggerTime;//触发时间
    public Number totalFee;//订单费用
    public String wxTransactionId;//流水号
    public String remark;//备注
}
