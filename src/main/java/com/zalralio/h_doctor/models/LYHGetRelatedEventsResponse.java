/*
 * Models the reply with a list of LYHEventInfo in relatedEvents.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetRelatedEventsResponse extends LYHResponse implements Serializable {
    public List<LYHEventInfo> relatedEvents;
}
