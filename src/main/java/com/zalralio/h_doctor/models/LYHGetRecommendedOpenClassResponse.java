/*
 * Response pairing one document group of recommended classes with a list of event entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取药学课堂页面推荐公开课的响应参数
 */
public class LYHGetRecommendedOpenClassResponse extends LYHResponse implements Serializable{

    public LYHDocumentGroup docs;
    public List<LYHEventInfo> events;
}
