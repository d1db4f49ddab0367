/*
 * Response holding two lists, columnist entries and EventInfo entries; each EventInfo has a boxed
 * eventId, a picUrl and a name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class GetFollowResponse extends LYHResponse implements Serializable {

    public List<LYHColumnistItem> columnistInfos;
    public List<EventInfo> eventInfos;

    public static class EventInfo implements Serializable {

        public Integer eventId;
        public String picUrl, name;
    }
}
