/*
 * Response for the edit-working-time call; it declares no fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserEditAdditionalHospitalWorkingTimeResponse extends LYHResponse implements Serializable {

}
