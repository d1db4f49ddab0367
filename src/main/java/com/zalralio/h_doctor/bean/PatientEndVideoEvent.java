/*
 * Serializable holder of one int roomId, which is zero until assigned.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PatientEndVideoEvent implements Serializable {
    public int roomId;
}
