/*
 * Claimed list query by applicant name, mobile and time range, consultation name and user id,
 * status and a common filter; the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetClaimedListRequest extends LYHRequest implements Serializable {
    public String applicantMobile;
    public String applicantName;
    /**
     * Both time bounds are primitive longs, so an unset bound holds 0 rather than null.
     */
    public long applicantTimeEnd;//申请时间终点
    public long applicantTimeStart;//申请时间起点
    public String consultationName;
    public Number consultationUserId;
    public LYHCommonFilter filter;
    public Number status;

    public LYHGetClaimedListRequest() {
        path = "/api/consultation/getclaimedlist";
    }
}
