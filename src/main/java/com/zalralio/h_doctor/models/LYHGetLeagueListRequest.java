/*
 * Request for the league list, optionally narrowed by filter and by leagueName; the constructor
 * fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取联盟列表
 */
public class LYHGetLeagueListRequest extends LYHRequest implements Serializable {
    public LYHGetLeagueListRequest(){
        this.path = "/api/consultation/getleaguelist";
    }
    public LYHCommonFilter filter = null;    //筛选条件
    public String leagueName;
}
