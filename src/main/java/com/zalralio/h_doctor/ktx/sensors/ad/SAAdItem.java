/*
 * Public fields describing one ad placement for analytics events; the class adds no behavior to
 * its LYHCommunicationModel parent, and rank carries no range check here.
 */
package com.zalralio.h_doctor.ktx.sensors.ad;

import com.zalralio.h_doctor.models.LYHCommunicationModel;

/**
 * 神策广告项
 */
public class SAAdItem extends LYHCommunicationModel {
    public String adTitle;//广告名称
    public String adLocation; // 广告位置
    public String adType;//广告类型
    public String contentId; // 内容id
    public String contentType;// 内容类型参考事件属性：内容类型
    public int rank;
    public String operationPlanId; // 运营计划的id
    public String operationStrategyId; // 运营策略ID
}
