/*
 * Request for the doctor list under one organization, with optional sort info and an actionType
 * that picks a plain or a homepage query.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDocListRequest extends LYHRequest implements Serializable {
    public LYHGetDocListRequest() {
        this.path = "/api/org/getdoclist";
    }

    public Number orgId;       //组织id（点到末级组织，五级）
    public LYHSortRequestInfo sort;      //排序
    public Number actionType;   //0普通查询；1医生主页查询
}
