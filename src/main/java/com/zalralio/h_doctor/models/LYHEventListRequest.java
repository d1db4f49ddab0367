/*
 * Request for the event list, carrying channel ids, an action type, a block id and a filter to the
 * event list path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEventListRequest extends LYHRequest implements Serializable {
    public List<Number> channelId;//频道分类

    public Number actionType;
    public Number blockId;
    public LYHEventFilter filter;

    public LYHEventListRequest() {
        super();
        path = "/api/doc/eventlist";
    }
}
