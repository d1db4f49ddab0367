/*
 * Pairs an integer percent with a text label; nothing here limits percent to a range.
 */
package com.zalralio.h_doctor.bean;

public class ProgressBean {

  public int percent;
  public String label;
}
