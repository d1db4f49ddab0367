/*
 * Columnist list reply: a total count, the columnist items and a channel list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetColumnistResponse extends LYHResponse implements Serializable {
    public Number count;
    public List<LYHColumnistItem> items;

    public List<LYHDocChannel> channelList; //患者频道列表  cid cname
}
