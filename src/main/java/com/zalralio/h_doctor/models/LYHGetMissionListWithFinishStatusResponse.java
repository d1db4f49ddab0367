/*
 * Response combining score counters (total, today, sign-in) and consecutive days with the list of
 * mission groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetMissionListWithFinishStatusResponse extends LYHResponse implements Serializable {
    public Number totalScore;           //总积分
    public Number todayScore;			//获得积分
    public Number signScore;            //签到积分
    public Number consecutiveDays;      //天数
    public List<LYHMissionGroup> missionGroups;		//任务组列表
}
