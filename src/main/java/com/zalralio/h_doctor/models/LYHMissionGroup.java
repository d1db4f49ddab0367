/*
 * Groups the missions of one type with a progress count; for example, finishAmount 2 and
 * totalAmount 5 mean two of five missions are done.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMissionGroup extends LYHCommunicationModel implements Serializable {
    public Number missionType; //任务类型
    public Number finishAmount; //任务完成数量
    public Number totalAmount; //任务总数量
    public List<LYHMissionInfo> missions; //任务列表
}
