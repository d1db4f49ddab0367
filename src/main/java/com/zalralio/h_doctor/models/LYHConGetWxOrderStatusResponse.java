/*
 * Order status response with a pay flag, a separate status code and the fee.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConGetWxOrderStatusResponse extends LYHResponse implements Serializable
{
    public Number hasPayed;//(支付状态 0：未支付　1：已支付)
    public Number status;
    public Number totalFee;//(费用)
}
