/*
 * Request for my Hongbao list by type (0, 1 or 2), optionally filtered; the constructor sets the
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMyHongbaoListRequest extends LYHRequest implements Serializable {
    public LYHGetMyHongbaoListRequest(){
        this.path = "/api/pay/getmyhongbaolist";
    }
    public Number type;      //动态类型：0会诊，1答疑，2DT
    public LYHCommonFilter filter = null;//筛选条件
}
