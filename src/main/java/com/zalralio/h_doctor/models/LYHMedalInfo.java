/*
 * Describes one medal: its ID, name, type and level, two image URLs (medalUrl and notMedalUrl), an
 * active type, a condition description and a creation time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMedalInfo extends LYHCommunicationModel implements Serializable {
    public Number medalId;//勋章ID
    public String name;//勋章名称
    public Number type;//勋章类型
    public Number level;//勋章级别
    public String medalUrl;
    public String notMedalUrl;
    public Number activeType;
    public String condDesc;
    public long createTime;
}
