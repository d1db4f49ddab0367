/*
 * Request for the exam and lab results of one visit serial number; actionType selects lab, exam,
 * or both when null, and filter narrows the results.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取检查检验结果列表
 */
public class LYHGetExamResultListRequest extends LYHRequest implements Serializable {
    public LYHGetExamResultListRequest() {
        this.path = "/api/exam/getexamresultlist";
    }
    public String referenceId; //	String	就诊流水号，必须和QueryExamInfo的ReferenceId对应
    public Number actionType; // 0获取检验结果，1获取检查结果，null检验和检查结果列表；
    public LYHCommonFilter filter;   //筛选条件
}
