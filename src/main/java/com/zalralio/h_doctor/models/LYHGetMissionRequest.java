/*
 * Request for missions of one type; leaving id null queries the activity mission group list
 * instead of a single mission.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMissionRequest extends LYHRequest implements Serializable {
    public LYHGetMissionRequest() {
        this.path = "/mq/mission/getmission";
    }

    public Number id;          //任务id,传空代表查询 活动任务分组列表
    public Number missionType; //任务类型:missionType=参考枚举LYHMissionEnum.MissionTypeEnum
}
