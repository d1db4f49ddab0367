/*
 * Request for a page of surgery-channel documents: callers set channelId and a Filter holding the
 * page index and size.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class ChannelSurgeryChannelListRequest extends LYHRequest implements Serializable {
    public Number channelId;
    public Filter sort;

    public ChannelSurgeryChannelListRequest() {
        // path comes from LYHRequest; setting it here makes every new instance target this
        // endpoint.
        path = "/api/doc/getSurgeryDocList";
    }

    public static class Filter implements Serializable {
        public Number pageIdx, pageSize;

        public Filter(Number pageIdx, Number pageSize) {
            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
        }
    }
}
