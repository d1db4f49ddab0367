/*
 * Response listing suggested search terms as plain strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取搜索词候选响应参数
 */
public class LYHGetSearchTermSuggestResponse extends LYHResponse implements Serializable{
    public List<String> items;
}
