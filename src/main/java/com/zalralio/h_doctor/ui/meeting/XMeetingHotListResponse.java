/*
 * Response model holding a list of heat-ranked items, each with a mid, type codes, a name, a
 * picture URL, a heat value and a detail URL. Both the response and HotItem are Serializable so
 * they can be passed or stored whole.
 */
package com.zalralio.h_doctor.ui.meeting;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;
import java.util.List;

public class XMeetingHotListResponse extends LYHResponse implements Serializable {
    public List<HotItem >heatRanks;

    public static class  HotItem implements Serializable{
        public Number mid;
        public Number type;
        public String name;
        public String picUrl;
        public Number docType;
        public Number heatValue;
        public String documentDetailUrl;

        public String getName() {
            // Returns an empty string for a null name, so callers can show or compare it without a
            // null check.
            return name == null ? "" : name;
        }

        @Override
        public String toString() {
            // Lists every field for logging; null fields print as the text null, name included.
            return "HotItem{" +
                    "mid=" + mid +
                    ", type=" + type +
                    ", name='" + name + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", docType=" + docType +
                    ", heatValue=" + heatValue +
                    ", documentDetailUrl='" + documentDetailUrl + '\'' +
                    '}';
        }
    }

}
