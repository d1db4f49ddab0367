/*
 * Response pairing the journal info list with a separate total count field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEJournalResponse extends LYHResponse implements Serializable {
    public Number totalCount;   //总数
    public List<LYHEJournalInfo> items;       //期刊列表
}
