/*
 * Response that lists LYHFollowupAlarmInfo entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetFollowupAlarmListResponse extends LYHResponse implements Serializable {

    public List<LYHFollowupAlarmInfo> items;
}
