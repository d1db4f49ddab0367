/*
 * Request model carrying a list of SortChannel entries, each pairing a user channel id with a
 * channel index.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSortUserChannelRequest extends LYHRequest implements Serializable{
    public List<SortChannel> sortUserChannelVos;

    /**
     * Both ints are primitives, so an entry that is never filled in holds 0 for each.
     */
    public static class SortChannel  implements Serializable {
       public int userChannelId;
       public int channelIdx;
    }

    /**
     * Same two fields as SortChannel, plus a channelId.
     */
    public static class UserChannel  implements Serializable {
        public int userChannelId;
        public int channelIdx;
        public int channelId;
    }
}
