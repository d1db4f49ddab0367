/*
 * Response giving a FACT description text alongside the list of FACT items it describes.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取FACT指标列表返回
 *
 */
public class LYHGetFACTItemListResponse extends LYHResponse implements Serializable {
    public String description;		//FACT指标描述
    public List<LYHFACTItem> items;				//指标列表

}
