/*
 * Paging values that travel nested inside the filter field of a gift list request.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGiftListFilter extends LYHCommunicationModel implements Serializable {
    public Number pageIdx;//页索引
    public Number pageSize;//页大小
}
