/*
 * Expert team list query with a common filter, an attribute filter and a team name; the
 * constructor presets the route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConTeamListRequest extends LYHRequest implements Serializable {
    //常用过滤器
    public LYHCommonFilter filter;
    //属性过滤器
    public LYHOrgFilter screenFilter;
    //专家团名称
    public String teamName;

    public LYHGetConTeamListRequest() {
        path = "/api/consultation/getteamlist";
    }
}
