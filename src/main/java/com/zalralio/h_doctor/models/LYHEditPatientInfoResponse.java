/*
 * Patient-info edit response that adds no fields beyond the inherited base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditPatientInfoResponse extends LYHResponse implements Serializable {
}
