/*
 * Parameterless request whose constructor only points the inherited path at the filter data
 * endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取筛条件列表请求
 *
 */
public class LYHGetFilterDataRequest extends LYHRequest implements Serializable {
    public LYHGetFilterDataRequest(){
        this.path = "/api/org/getfilterdata";
    }
}
