/*
 * Response of six counters for follow-up and revisit reminders, covering new patients, new
 * questionnaires, alarms, totals and reservations; each counter is a nullable Number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取随访/复诊提醒的统计
 */
public class LYHGetFollowupCountsResponse extends LYHResponse implements Serializable{
    public Number theNewPatientCount;     // 最新入组患者数量
    public Number theNewPaperCount;     // 最新随访问卷数量
    public Number alarmCount;     // 异常提醒数量
    public Number totalPatientCount;     //我的患者总数
    public Number totalPaperCount;     //我的问卷总数
    public Number reserveCount;     //预约提醒数量
}
