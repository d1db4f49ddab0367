/*
 * Response listing hot search terms as LYHHotSearchTerm entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 查询热门搜索词响应参数
 */
public class LYHGetSearchTermHot2Response extends LYHResponse implements Serializable{
    public List<LYHHotSearchTerm> items;
}
