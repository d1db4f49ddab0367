/*
 * Event list reply: a total count plus two LYHEventInfo lists, one for ordinary events and one for
 * top events.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEventListResponse extends LYHResponse implements Serializable {
    public Number count;
    public List<LYHEventInfo> events;
    public List<LYHEventInfo> topEvents;
}
