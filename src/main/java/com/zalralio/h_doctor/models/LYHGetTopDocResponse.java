/*
 * Response holding the ranked documents as a list of document groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取一段时间内按热度排序的文章列表响应参数
 */
public class LYHGetTopDocResponse extends LYHResponse implements Serializable{

    public List<LYHDocumentGroup> docGroups;
}
