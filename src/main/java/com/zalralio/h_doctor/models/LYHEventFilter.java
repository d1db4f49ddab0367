/*
 * Event list query with paging, city and province, year and month, an overseas flag, a time window
 * and a timeLine value.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEventFilter extends LYHCommunicationModel implements Serializable {
    public Number channelId;
    public Number pageIdx;
    public Number pageSize;
    public Number cityId;
    public Number provinceId;
    public Number year;
    public Number month;
    public Number isOversea;
    /**
     * The window bounds are primitive longs, so an unset window reads as 0, while the boxed
     * filters stay null.
     */
    public long startTime;
    public long endTime;
    public Number timeLine;
}
