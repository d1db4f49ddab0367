/*
 * Links a mission to an activity: the activity title, the linked content ID and type, start and
 * end times, and the points it is worth.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMissionAssociationItem extends LYHCommunicationModel implements Serializable {
    public Number id;//编号
    public String associatedTitle;//活动标题
    public Number associatedId;//活动内容的链接ID
    public Number associatedType;//活动内容的链接类型
    public long startTime;//开始时间
    public long endTime;//结束时间
    public Number score;//活动积分
}
