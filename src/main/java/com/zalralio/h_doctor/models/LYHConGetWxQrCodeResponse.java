package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Has the same paid flag, order number and code fields as the JS pay response.
 */
public class LYHConGetWxQrCodeResponse extends LYHResponse implements Serializable
{
    public Number hasPayed;//(支付状态 0：未支付　1：已支付)
    public String orderNo;//(订单号)
    public String qrcode;//(二维码图片信息（base64 编码）)
    public Number totalFee;//(费用)
}
