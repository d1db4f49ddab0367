/*
 * Response with only two counts, exams expiring this month and warnings, and no item lists.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取随访提醒及预警列表
 *
 */
public class LYHGetNotificationResponse extends LYHResponse implements Serializable {
    public Number expiringExamCount;   //本月过期数
    public Number alarmCount;   //预警数量
}
