/*
 * Response supplying four string lists of filter choices: cancer types, areas, departments and
 * hospitals, each returned as plain strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取筛条件列表返回
 *
 */
public class LYHGetFilterDataResponse extends LYHResponse implements Serializable {
    public List<String> cancerType;		    //癌症类型
    public List<String> area;				//省市区
    public List<String> department;        //科室
    public List<String> hospital;                //医院
}
