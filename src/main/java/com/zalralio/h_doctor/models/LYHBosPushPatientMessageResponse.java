/*
 * Empty response type that extends LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosPushPatientMessageResponse extends LYHResponse implements Serializable {
}
