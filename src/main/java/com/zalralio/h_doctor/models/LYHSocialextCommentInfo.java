/*
 * Data model for one comment, with its author and replied-to user, statistics, anonymity flags and
 * nested replies.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSocialextCommentInfo extends LYHCommunicationModel implements Serializable {
    public Number id;
    public Number socialextId;
    public LYHUserInfo repliedUserInfo;
    public String content;
    public LYHUserInfo userInfo;
    /**
     * Recursive list: each reply is itself a LYHSocialextCommentInfo and can hold its own replies.
     */
    public List<LYHSocialextCommentInfo> replies;
    public long commentTime;
    public LYHStatisticItem statisticItem;
    public Number commentedId;
    public Integer isAnonymous;
    public Integer parentCommentAnonymous;
}
