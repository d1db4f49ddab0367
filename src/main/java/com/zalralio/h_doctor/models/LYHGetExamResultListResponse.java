/*
 * Response splitting exam results into two lists: single item result details and combined item
 * result details.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamResultListResponse extends LYHResponse implements Serializable{
    public List<LYHExamResult> items; //检验检查单项结果详情列表
    public List<LYHExamResultCombo> comboResultItems; //检验检查组合项结果详情列表
}
