/*
 * A list of live message items and a nextStartTime, a primitive long that defaults to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHLiveMessageListResponse extends LYHResponse implements Serializable {
    public List<LYHLiveMessageItem> items;
    public long nextStartTime;
}
