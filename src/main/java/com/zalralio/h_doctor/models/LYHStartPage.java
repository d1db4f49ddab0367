/*
 * Start-page entry with a picture url, an action url and title, a priority, and start and end
 * times as longs.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStartPage extends LYHCommunicationModel implements Serializable {
    public Number actionType;
    public String actionTitle;
    public String picurl;
    public String actionurl;
    public long startTime;
    public long endTime;
    public Number priority;
}
