/*
 * One rating entry: remark, star value, ids, the rater's profile and disease text.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserRateItem extends LYHCommunicationModel implements Serializable {
    public String remark;
    public Number stars;
    public Number id;
    public Number userId;
    public Number userType;
    /**
     * rateTime is a primitive long, so it reads 0 rather than null when never assigned.
     */
    public long rateTime;
    public LYHUserInfo rater;
    public String disease;
}
