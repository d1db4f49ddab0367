/*
 * Returns the screening choices for conferences: year-and-month items, channels and areas, each as
 * its own list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConferenceScreenListResponse extends LYHResponse implements Serializable
{
    public List<LYHYearAndMonthItem> years;

    public List<LYHDocChannel> channels;

    public List<LYHAreaInfo> areas;
}
