/*
 * Request parameters for a channel listing query: the channel ID, numeric selectors for type, sort
 * order, document, event and time, and a shared filter object.
 */
package com.zalralio.h_doctor.ui.base.channel;

import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class OpenLiveClassRequest extends LYHRequest implements Serializable{
    public Number channelId;
    public Number type;

    public Number sortType;

    public Number docType;
    public Number eventType;
    public Number timeType;


    public LYHCommonFilter filter;
}
