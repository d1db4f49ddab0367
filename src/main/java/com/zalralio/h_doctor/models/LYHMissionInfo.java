package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMissionInfo extends LYHCommunicationModel implements Serializable {
	public Number id; //任务编号
    public Number missionType; //任务类型 1-平台体验/2-平台参与/3-用户推广/4-寻找病友/5-小组活动
    /**
     * Code 3 means the reward is claimed, not completed automatically or by evidence.
     */
    public Number type; //完成方式 1-自动完成/2-人为取证/3-领取
    public Number scoreRuleId; //积分规则编号
    public String title; //任务名称
    public Number idx; //显示次序
    public String introduction ; //任务简介
    public Number finishCount; //任务完成数
    public Number ceil; //任务上限
    public String rewardTitle; //任务奖励标题
    public Number rewardValue; //任务奖励值
	/**
	 * Applied beyond the reward limit, with rewardMaximum as the cap.
	 */
	public Number rewardIncrement; //超出奖励限制的叠加值
	public Number rewardMaximum; //奖励上限
    public long updateTime; //需人为取证的任务更新时间
    public long startTime; //显示时间
    public long endTime; //过期时间
    public String picUrl; //任务图标
    public String forwardLink; //前端URL地址
    /**
     * Primitive booleans, so unset flags read false.
     */
    public boolean isTop; //是否置顶
    public boolean isDisplay; //是否在领取活动中心显示，用于控制流用户库
	public boolean isValid; // 是否已经完成任务
    public List<LYHHongbaoInfo> hongbaos; //任务奖励数据集合红包
    public List<LYHMissionAssociationItem> scoreAssociations; //积分组成
}
