/*
 * Request for hospital data; sending the local dataVersion lets the server skip unchanged data,
 * while null fetches everything.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 *banner对接-获取医院接口(试验启动模块)
 */
public class LYHGetHospitalRequest extends LYHRequest implements Serializable {
    public LYHGetHospitalRequest(){
        this.path = "/api/pub/gethospital";
    }
    //获取医院接口：本地数据版本号，用于判断是否更新本地数据。null代表获取所有最新数据
    public Number dataVersion;
}
