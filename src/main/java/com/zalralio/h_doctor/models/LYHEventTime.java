/*
 * One schedule slot of an event, as held in LYHEventInfo.schedules: start and end times, a release
 * window, and type and status codes.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEventTime extends LYHCommunicationModel implements Serializable {
    public long startTime;
    public long endTime;
    public Number etType;
    public Integer videoStatus;
    public long releaseStartTime;
    public long releaseEndTime;
    public Integer etStatus;        //日程的进展状态:  1 已签到,可以看内容   2 已到,没签到     3 赴约进行中  4 赴约异常
}
