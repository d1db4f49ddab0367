/*
 * Parameterless request whose constructor only sets the path to the FACT item list endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取FACT指标列表
 *
 */
public class LYHGetFACTItemListRequest extends LYHRequest implements Serializable {
    public LYHGetFACTItemListRequest(){
        this.path = "/api/exam/getfactitemlist";
    }
}
