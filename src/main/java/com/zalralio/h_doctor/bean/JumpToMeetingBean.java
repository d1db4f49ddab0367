/*
 * Serializable holder with one detailUrl string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class JumpToMeetingBean implements Serializable {
    public String detailUrl;
}
