/*
 * Payment response combining pay status, order number, signing fields, a base64 QR image and a web
 * pay address.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConGetWxJSPayResponse extends LYHResponse implements Serializable
{
    public Number hasPayed;//(支付状态 0：未支付　1：已支付)
    public String appid;
    public String nonceStr;
    public String prepay_id;
    public String orderNo;//(订单号)
    public String qrcode;//(二维码图片信息（base64 编码）)
    public String mwebUrl;//(H5支付时使用的地址)
    public Number totalFee;

}
