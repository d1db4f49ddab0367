/*
 * Request for the DT list of one DT type, optionally narrowed by filter, which stays null unless
 * set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

//获取DT列表请求
public class LYHGetDtListRequest extends LYHRequest implements Serializable {
    public LYHGetDtListRequest() {
        this.path="/api/dt/getdtlist";
    }
    //DT类型:0替我答;1续分享;1病种分享;2抱抱;3诊疗方案;4主持媒体问答
    public Number type;
    public LYHCommonFilter filter=null;//筛选条件
}
