/*
 * General paging filter with page size and index, preview image dimensions, and a time range whose
 * primitive bounds default to 0 when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommonFilter extends LYHCommunicationModel implements Serializable
{
    public Number pageSize;
    public Number pageIdx;
    public Number imagePreWidth;
    public Number imagePreHeight;

    public long startTime;
    public long endTime;
}
