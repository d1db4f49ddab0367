/*
 * Paging and data-type filter nested in LYHScoreListRequest: page index, page size and data type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHScoreListFilter extends LYHCommunicationModel implements Serializable {
    public Integer pageIdx;
    public Integer pageSize;
    public Integer dataType;
}
