/*
 * A plain id, type, value and remark record.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

//基础数据：获取科室类型(int) 就诊医院类型 基金会(1)
//获取来源类型
public class LYHBasicDataTypeItem extends LYHCommunicationModel implements Serializable {
    public Number id, type;
    public String value, remark;
}
