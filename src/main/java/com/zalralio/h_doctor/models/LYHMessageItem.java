/*
 * One entry in the message lists: IDs, type, category and action type, title, text, picture, jump
 * URL, acting user, prize goods status, doc title and an anonymity flag. createTime and targetId
 * are primitive longs that default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageItem extends LYHCommunicationModel implements Serializable {
    public Integer messageId;
    public Integer messageType;
    public String content;// 基本内容
    public String content2;
    public long createTime;
    public Number messageCategory;
    public Integer actionType;
    public Integer messageUserId;
    public String messageTitle;
    public String messagePic;
    public long targetId;

    public LYHUserInfo actionUserInfo;
    public Number prizeGoodsStatus;
    public String docTitle;
    public String url;// 跳转url链接
    // 1代表不是匿名评论，0代表是匿名评论
    public Number isAnonymous;

}
