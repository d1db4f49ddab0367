package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Filter for data statistics; filterType picks one of the three content groups listed below.
 */
public class LYHDataStatisFilterItem extends LYHCommunicationModel implements Serializable{
    /**
     * 过滤筛选项类型
     * 1 代表 20分钟微课、直播课堂、精彩再现、线上会议、教育英语
     * 2 代表 病例分享、每日一课、在线问答、热点事件、医学资讯
     * 3代表 医学通告 、创新病例、大咖微话
     */
    public Number filterType;
}
