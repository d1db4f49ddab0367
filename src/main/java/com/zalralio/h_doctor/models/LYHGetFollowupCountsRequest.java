/*
 * Parameterless request; its one-line constructor only assigns the inherited path to the follow-up
 * counts endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * banner对接-获取随访/复诊提醒的统计(随访模块)
 */
public class LYHGetFollowupCountsRequest extends  LYHRequest implements Serializable{
    public LYHGetFollowupCountsRequest(){path = "/api/patient/getfollowupcounts";}
}
