/*
 * Request for one expert team by id; the constructor sets the inherited path to its route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConTeamDetailRequest extends LYHRequest implements Serializable {

    //专家团id
    public Number teamId;

    public LYHGetConTeamDetailRequest() {
        path = "/api/consultation/getteamdetail";
    }
}
