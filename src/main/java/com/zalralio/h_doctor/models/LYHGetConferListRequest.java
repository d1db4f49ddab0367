/*
 * Request for the integrated conference list, with a conference filter and an actionType that
 * chooses the interface.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConferListRequest extends LYHRequest implements Serializable {
    public LYHConferFilter filter;
    public Number actionType; //-1或者不传调用旧接口，1 自动厂获得集纳的所有会议接口

    public LYHGetConferListRequest() {
        super();
        path = "/api/integrate/getIntegrateList";
    }
}
