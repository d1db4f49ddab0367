/*
 * Response returning the requested static data as a list of LYHStaticData.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取静态数据的响应参数
 */
public class LYHGetStaticDataResponse extends LYHResponse implements Serializable {
    public List<LYHStaticData> datas;
}
