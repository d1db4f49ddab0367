package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Most fields are boxed Number and may be null, while discount and the times are primitives that
 * default to 0.
 */
public class LYHGiftItem extends LYHCommunicationModel implements Serializable{
    public Number ID;
    public String name;
    public String pic;
    public String url;
    public double discount;  //  0~1.0 代表折扣（目前不生效）
    public Integer qualification;  // 0为没有限制，大于0是需要积分
    public Integer availableCount; // 可发送总数(好项目获得的总数)
    public Number totalCount; // N/A 不显示

    public Integer giftID;
    public Number groupID;  // 1签到好项目 5转发特权
    public String remark;
    public Number showCount;

    public long startTime;
    public long endTime; // 忽略时间
    public Number giftCategory; // 1 精品 2 热门 3其他
    public Integer giftType; //1 签到 2转发  3关注  为2时特殊处理
}
