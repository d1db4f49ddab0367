package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGiftDetail extends LYHCommunicationModel implements Serializable {
    public Number groupId;//组编号
    public String name;//名称
    public String desc;//描述
    /**
     * giftCategory and giftType use separate code sets: 1 is a points gift in one, physical in the
     * other.
     */
    public Number giftCategory;//类型（1-积分礼品,2-临床证实,3-临床试验,4-专家在线,5-专家在线数据包）
    public String desc2;//简介
    public Integer giftType;//礼品类型（1-实物,2-虚拟）
    public String pic;//图片集
    public double discount;//积分换算人民币
    public Number totalCount;//总积分（个人当前累计积分）
    public Number availableCount;//可用积分（个人当前积分）
    public Integer qualification;//兑换资格
    public String recommendReason;//推荐理由
    /**
     * A long, so an unset start time reads 0.
     */
    public long startTime;//活动开始时间
    public Number showCount;//浏览数
    public Integer personCurrentScore;//个人当前积分
    public Integer isIdentification;//是否身份认证
}
