/*
 * Data model for one socialext post: content with pictures or a video and its thumbnail, the
 * author, groups, a share item, best and hot comments, statistics, reward and anonymity markers,
 * and its columnist and top markers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSocialextInfo extends LYHCommunicationModel implements Serializable {
    public Integer id;
    /**
     * Primitive long, so it reads 0 rather than null when never assigned.
     */
    public long publishTime;
    public Integer type;
    public Number socialGroupId;
    public String content;
    public List<LYHCommonPic> pics;
    public String videoUrl;
    public LYHCommonPic videoThumbnail;
    public Integer status;
    public Integer score;
    public LYHShareItem shareItem;
    public List<LYHStaticDataItem> groups;
    public LYHUserInfo userInfo;
    public LYHSocialextCommentInfo bestComment;
    public List<LYHSocialextCommentInfo> hotComments;
    public LYHStatisticItem statisticItem;
    public Integer isReward;
    public Integer forwardAmount;
    public Integer isAnonymous;
    public List<LYHUserBasicInfo> atUsers;
    /**
     * columnistId and isTop are primitive ints, so they read 0 when never assigned, unlike the
     * boxed Integer fields above, which read null.
     */
    public int columnistId;
    public String columnistName;
    public int isTop;
}
