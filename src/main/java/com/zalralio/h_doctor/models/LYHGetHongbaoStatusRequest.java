/*
 * Request for one Hongbao's status, identified by its type and numeric hongbaoId; the constructor
 * sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取悬赏状态请求
 */
public class LYHGetHongbaoStatusRequest extends LYHRequest implements Serializable {
    public Number type;        //悬赏类型：0会诊，1答疑
    public Number hongbaoId;    //悬赏id，数值
    public LYHGetHongbaoStatusRequest() {
        this.path = "/api/pay/gethongbaostatus";
    }
}
