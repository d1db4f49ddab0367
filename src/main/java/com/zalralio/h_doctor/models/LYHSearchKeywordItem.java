/*
 * Search keyword text with an integer keywordType, nested in LYHSearchFilter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchKeywordItem extends LYHCommunicationModel implements Serializable {
    public String keyword;
    public Integer keywordType;
}
