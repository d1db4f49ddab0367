/*
 * Response that returns the server's current time as a string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHeartBeatResponse extends LYHResponse implements Serializable {
  public String currentDate;//系统时间
}
