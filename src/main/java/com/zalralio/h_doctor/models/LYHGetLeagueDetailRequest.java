/*
 * Request for one league's detail, chosen by leagueId; the constructor fixes the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取联盟详情
 */
public class LYHGetLeagueDetailRequest extends LYHRequest implements Serializable {
    public LYHGetLeagueDetailRequest(){
        this.path = "/api/consultation/getleaguedetail";
    }

    public Number leagueId;  //联盟id
}
