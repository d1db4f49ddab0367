/*
 * Notify-patient response with no fields beyond the base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHNotifyPatientResponse extends LYHResponse implements Serializable {
}
