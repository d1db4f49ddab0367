/*
 * Wraps a single public integer count, which is zero until assigned.
 */
package com.zalralio.h_doctor.bean;

public class CountBean {

  public int count;
}
