package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHongbaoInfo extends LYHCommunicationModel implements Serializable {
    public Number id; //数据编号
    public String name; //名称
    public long startTime; //红包开始时间
    /**
     * endTime is expiry; timingStartTime and timingEndTime form a separate scheduled window.
     */
    public long endTime; //过期时间
    public long timingStartTime; //定时开始时间
    public long timingEndTime; //定时结束时间
    public Number toExpiredTime; //距过期时间
    public String foreignTitle; //外部数据标题
    /**
     * Meaning depends on the source: a task, draw or assessment id.
     */
    public Number foreignId; //外部数据编号（例如任务编号、抽奖数、测评数）
    public Number type; //红包类型 抵现卷/现金券/通用券
    public String desc; //描述
    public String picurl; //图片地址
    public Number amount; //额度
    public Number count; //领取数量
}
