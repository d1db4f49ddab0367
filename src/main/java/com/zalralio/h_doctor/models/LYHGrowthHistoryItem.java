/*
 * One growth-history entry, holding the growth amount, its reason and its creation time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGrowthHistoryItem extends LYHCommunicationModel implements Serializable{
    public Number id;
    public String reason;
    public Number growth;
    public long createTime;
}
