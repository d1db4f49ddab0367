/*
 * Sub-entry of a working day: a numeric time value and a daysNo number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHWorkingTimeDaySubItem  extends LYHCommunicationModel implements Serializable {
    public Number time;
    public Number daysNo;
}
