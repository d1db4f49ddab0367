/*
 * Holds one actionurl string, null until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ConferenceTab1VpJumpBean implements Serializable {
    public String actionurl;
}
