/*
 * Holds one comment with its author details, counts, company and linked document, plus the
 * position fields groupPostion and groupId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentItem extends LYHCommunicationModel implements Serializable
{
    public Integer commentId;
    /**
     * commentTime, type, groupPostion and groupId are primitives, so they read 0 when never set,
     * unlike the boxed fields, which read null.
     */
    public long commentTime;
    public String content;
    public Number userType;
    public int type;
    public String name;
    public String url;
    public String portraitUrl;
    public String portraitUrlPre;
    public Number originId;
    public Integer upCount;
    public String upName;
    public Integer upType;
    public Number isAnonymity;
    public Number docId;
    public Integer userID;
    public Integer level;
    public Integer bmStatus;

    public LYHCompanyInfo company;
    public LYHDocumentItem documentInfo;

    public String documentDetailUrl;

    public int groupPostion;
    public int groupId;
}
