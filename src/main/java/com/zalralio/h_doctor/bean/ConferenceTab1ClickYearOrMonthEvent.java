/*
 * Holds a single int type code, which is 0 until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ConferenceTab1ClickYearOrMonthEvent implements Serializable {

    public int type;

}
