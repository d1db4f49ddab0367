package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Every field is a String, so numeric codes such as paymentMethod are set as text, for example
 * "2".
 */
public class LYHOpenClassPayRequest extends LYHRequest implements Serializable {
    //（remark1：top8 code， 2: +86）
    public String purchaseCode;
    //top8 价格
    public String purchasePrice;
    //商品类型1：top8 ,2:微信自定义商品
    public String classType;
    //支付方式 0 web  1:手机端 2：微信
    public String paymentMethod;

    public String classId;

    //下单所用积分
    public String purchaseScore;

    public LYHOpenClassPayRequest() {
        this.path = "/api/doc/buyClassWithWx";
    }
}
