/*
 * Holds a title and subtitle pair of strings, both null until assigned.
 */
package com.zalralio.h_doctor.bean;

public class PairBean {

  public String title;
  public String subtitle;
}
