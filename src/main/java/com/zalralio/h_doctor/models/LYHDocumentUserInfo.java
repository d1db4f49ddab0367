/*
 * The current user's relation to one document: sign-ups, collection, user type, expert flag and
 * PPT access.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentUserInfo extends LYHCommunicationModel implements Serializable {
    /**
     * These Integer fields throw NullPointerException on unboxing when absent, so test for null
     * before comparing with the 0 and non-0 values listed beside them.
     */
    public Integer signupOpenClassId;//0:无公开课报名，非 0:公开课报名ID
    public Integer signupId; //0:无报名，非 0:报名ID
    public Integer signStatus;//0:未报名，1:已报名
    public Integer collectId;
    public Number userType;//0:普通用户，1:专家,2:草稿箱数据
    public Integer hasUpDocument;
    public Integer referenceDocId;
    public Number canReadPPT;
    public Number signOpenClassStatus;
    public Integer isExpert;//查询用户是否是专家
}
