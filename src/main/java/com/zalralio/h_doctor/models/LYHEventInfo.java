/*
 * Holds one event's data as public fields: ids, titles and picture links, counters, place names,
 * and lists of schedule entries, channels and groups. Lists of it arrive in the event list reply
 * and in function block groups, and each LYHEventTime in schedules is one time slot of the event.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEventInfo extends LYHCommunicationModel implements Serializable {

	public Integer eventId;
    public String  detailDocUrl;
    public Number  orgId;
    public String  orgName;
    public String  orgPicUrl;
    /**
     * enterpriseId, dtId and type are primitive ints, so each reads 0 until set, and for type that
     * is the same as the first listed code.
     */
    public int enterpriseId;
    public int dtId;//会议系列
    public String  title;
    public String  picurl;
    public String  lastDocPic;
    public Integer  eventType;
    public Number  playType;
    public Integer  isSignUp;
    public Number  signUPAmount;
    public Integer  isTop;
    public Number  collectCount;
    public int type;//0:会议/讲座  1:会议视频  2:通知
    public Integer commentCount;
    public Integer docCount;
    public Number  readCount;
    public List<LYHEventTime>  schedules;
    public String  conferenceDetailUrl;
    public String address;
    public String  province;
    public String  city;
    public String  desc;
    public Number  isCollect;
    public Integer  isFocusOn;
    public Number focusOnAmount;
    public Number  detailDocId;
    public long latestDocReleaseTime;
    public Number  isOverSea;
    public LYHDocChannel channels;
    public long updateTime;
    public String videoPic;
    public String videoUrl;
    public Number cityId;
    public Number provinceId;
    public boolean hasPlayback;
    public boolean hasLive;//是否在直播
    public List<LYHDocChannel> channelList;
    public List<String>groups;
    public String menus;

    public int purchasePrice;
    public int purchaseScore;
    public int purchaseCodeEffect;

}
