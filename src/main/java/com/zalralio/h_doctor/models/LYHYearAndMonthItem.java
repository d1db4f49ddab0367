/*
 * Groups months under one year; months is a list of Number, not Integer.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHYearAndMonthItem extends LYHCommunicationModel implements Serializable {
   public Integer year;//年份
   public List<Number> months;
}
