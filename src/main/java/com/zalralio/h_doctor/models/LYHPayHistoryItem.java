/*
 * One payment history entry: a type code with its display text, a time, an item name and picture,
 * an amount and a status, plus the related user record.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPayHistoryItem extends LYHCommunicationModel implements Serializable {
    public Number id;//数据编码
    public Number type;//类型（1-抽奖提现,2-积分抵现,3-现金充值,4-现金体现）
    public String typeStr;//类型显示
    public long createTime;//操作时间
    public String name;
    public String desc;
    public String picUrl;//商品图片
    public Number amount;//数量
    public Number status;//状态描述（1-已兑换）

    public LYHUserInfo user;//自关联数据
}
