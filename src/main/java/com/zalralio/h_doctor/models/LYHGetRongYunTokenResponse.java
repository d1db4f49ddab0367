/*
 * Deprecated response carrying a RongYun token, an app key, user identifiers and a numeric code.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

@Deprecated
public class LYHGetRongYunTokenResponse extends LYHResponse implements Serializable {
  public Number code;
  public String userId;
  public String token;
  public String appKey;
  public String rongyunUuid;
}
