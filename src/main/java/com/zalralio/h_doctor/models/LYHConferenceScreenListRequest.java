/*
 * Request whose constructor sets the inherited path to the conference-screen-list endpoint and
 * which sends an event filter and an actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConferenceScreenListRequest extends LYHRequest implements Serializable
{
    public LYHConferenceScreenListRequest()
    {
        path="/api/doc/conferencescreenlist";
    }

    public LYHEventFilter filter;

    public Number actionType;  //1 表示点击详细筛选后的选择过程
}
