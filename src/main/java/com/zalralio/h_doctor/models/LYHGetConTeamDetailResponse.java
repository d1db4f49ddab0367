/*
 * Response wrapping the single expert team record requested.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConTeamDetailResponse extends LYHResponse implements Serializable {

    //专家团信息
    public LYHConTeamItem teamInfo;
}
