/*
 * Serializable holder carrying one URL string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class MeetingDetailTab1Bean implements Serializable{
    public String MeetingDetailURLStr;

}
