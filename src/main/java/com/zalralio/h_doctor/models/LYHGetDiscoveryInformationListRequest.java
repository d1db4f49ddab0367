/*
 * Parameterless request: the constructor only sets the inherited path to the discovery information
 * list endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/** 发现资讯获取
 */
public class LYHGetDiscoveryInformationListRequest extends LYHRequest implements Serializable {
    public LYHGetDiscoveryInformationListRequest(){
        this.path = "/api/doc/getdiscoveryinformationlist";
    }
}
