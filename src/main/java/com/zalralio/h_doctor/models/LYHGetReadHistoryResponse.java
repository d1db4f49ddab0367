/*
 * Response holding the user's history as a list of document groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户阅读历史纪录的响应参数
 */
public class LYHGetReadHistoryResponse extends LYHResponse implements Serializable{
    public List<LYHDocumentGroup> docGroups;
}
