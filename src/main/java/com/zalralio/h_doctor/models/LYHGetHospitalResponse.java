package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 *banner对接-获取医院接口(试验启动模块)
 */
public class LYHGetHospitalResponse extends LYHResponse implements Serializable {
    //获取医院接口：该用户能搜到的全部医院
    public  List<LYHProvinceItem> provinces;
    //获取医院接口：版本号，若与本地相同，返回空provinces字段
    public Number dataVersion;
}
