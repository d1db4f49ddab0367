/*
 * Request for a user's missions with their finish status, narrowed by missionType; the two
 * primitive booleans stay false unless the caller sets them.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMissionListWithFinishStatusRequest extends LYHRequest implements Serializable {
    public LYHGetMissionListWithFinishStatusRequest() {
        this.path = "/mq/mission/getmissionlistwithfinishstatus";
    }
    public Number userId;  //用户id
    public Number missionType;  //任务类型
    public boolean isDisplay;
    public boolean sign;	//true 表示签到 false 不表示
}
