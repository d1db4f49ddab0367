package com.zalralio.h_doctor.bean;

import java.io.Serializable;

/**
 * Posted when a new diagnosis of a patient was saved.
 */
public class DiagnosisEvent implements Serializable {
}
