/*
 * Conference list reply: vo holds the conferences as ItemBean entries, and countVo holds a count
 * per year as YearItemCount entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConferListResponse extends LYHResponse implements Serializable {
    public List<ItemBean> vo;
    public List<YearItemCount> countVo;

    /**
     * Each ItemBean flag and count is a primitive int, so a value that is never set reads 0, which
     * for hasLive is the same as no live stream.
     */
    public static class ItemBean implements Serializable{
        public String name;
        public String channelName;
        public String provinceName;
        public String cityName;
        public long startTime;
        public long endTime;
        public int hasPlayback;
        public int documentCount;
        public int channelCount;
        public String url;
        public String videoPic;
        public String videoUrl;
        public int is_top;
        public int isFocuson;
        public int id;
        public int hasLive; //0：无直播 1：有直播
        public int type;
    }

    /**
     * Both nested classes implement Serializable because this reply, itself Serializable, holds
     * lists of them.
     */
    public static class YearItemCount implements Serializable{
        public int year;
        public int count;
    }
}
