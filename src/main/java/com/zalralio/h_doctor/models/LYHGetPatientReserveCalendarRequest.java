/*
 * Request with a Number filterType and a long reserveDate that reads 0 when unset; the constructor
 * sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetPatientReserveCalendarRequest extends LYHRequest implements Serializable {

    public Number filterType;
    public long reserveDate;

    public LYHGetPatientReserveCalendarRequest() {
        path = "/api/patient/getpatientreservecalendar";
    }
}
