/*
 * Response carrying hasReserved, a list of Number values, null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPatientReserveCalendarResponse extends LYHResponse implements Serializable {

    public List<Number> hasReserved;
}
