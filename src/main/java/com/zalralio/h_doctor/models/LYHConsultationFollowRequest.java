/*
 * Follow request naming a category, follower type, reference id and action type, plus an auth
 * string; the path is fixed on construction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsultationFollowRequest extends LYHRequest implements Serializable
{
    public Number category;
    public Number followerType;
    public String wechatAuth;
    public Number referenceId;
    public Number actionType;
    public LYHConsultationFollowRequest()
    {
        this.path = "/api/consultation/follow";
       }
}
