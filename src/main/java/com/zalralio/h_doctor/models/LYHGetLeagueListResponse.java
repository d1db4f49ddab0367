/*
 * Response pairing the list of league items with a separate totalCount field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取联盟列表返回
 */
public class LYHGetLeagueListResponse extends LYHResponse implements Serializable {
    public Number totalCount;   //总条数
    public List<LYHConLeagueItem> items;       //联盟列表
}
