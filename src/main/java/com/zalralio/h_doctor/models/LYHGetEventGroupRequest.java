/*
 * Request for topic groups, identified by an activity id and a topic group id; the constructor
 * fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

//议题列表请求
public class LYHGetEventGroupRequest extends LYHRequest implements Serializable {
    public LYHGetEventGroupRequest() {
        this.path = "/api/doc/geteventgroup";
    }
    public Number eventId; //	Long	活动Id
    public Number groupId; //	Long	议题分组Id
}
