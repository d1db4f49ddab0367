/*
 * Paging and sort parameters: direction, page index and size, an order key, and a start time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSortRequestInfo  extends LYHCommunicationModel implements Serializable{
    public Number direction;
    public Number pageIdx;
    public Number pageSize;
    public Number orderBy;
    /**
     * Primitive long, so it is 0 unless it is set.
     */
    public long startTime;
}
