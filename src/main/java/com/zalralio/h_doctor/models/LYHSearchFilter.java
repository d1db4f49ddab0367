/*
 * Keyword plus page index and size, shared by the search and all-type search requests.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchFilter extends LYHCommunicationModel implements Serializable {
    public LYHSearchKeywordItem keywords;
    public Integer pageIdx;
    public Integer pageSize;
}
