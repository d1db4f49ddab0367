/*
 * Describes a columnist column with counts, location ids, type and feature flags, its channel
 * list, media fields, a linked score item and top document ids.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHColumnistItem extends LYHCommunicationModel implements Serializable
{
    public Integer ID;
    public String name;
    public Number ownerId;

    public String desc;
    public Integer documentCount;
    public Integer followCount;

    public Integer isSubscribe;

    public String url;
    public Number isChange;

    public Number provinceId;
    public Number cityId;
    public Number isSpecialFor35;
    public Number columnistType;
    public List<LYHDocChannel> channelList;
    //是否加载article获取到的URL
    public boolean isLoadCustomUrl;


    /**
     * The has* values and flags are boxed Numbers, so a missing value reads as null and needs a
     * check before calling intValue().
     */
    public Number hasFocus;
    public Number hasOpenClass;
    public Number hasLive;
    public Number hasPlayback;
    public Number socialextAmount;
    public Number flags;
    public String videoPic;
    public String videoUrl;
    public String playType;
    public String toolbars;

    public String recommendUserInfo;

    public LYHMissionAssociationItem scoreItem;

    /**
     * Ids are held as Number, so match them by longValue() rather than equals, which is false
     * between an Integer and a Long of the same value.
     */
    public List<Number>topDocumentIds;

    public String itemType;

    public List<String> groups;
}
