/*
 * Serializable holder carrying one intro URL string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MeetingDetailTab2Bean implements Serializable{
    public String MeetingIntroURLStr;
}
