/*
 * Request for static data that names the wanted items in dataforItems, with the endpoint path set
 * in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取静态数据的请求参数
 */
public class LYHGetStaticDataRequest extends LYHRequest implements Serializable{

    public LYHGetStaticDataRequest() {
        this.path = "/api/pub/getstaticdata";
    }

    public List<LYHDataForItem> dataforItems;
}
