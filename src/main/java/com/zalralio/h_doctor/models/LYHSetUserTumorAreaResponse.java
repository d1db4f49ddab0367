/*
 * Response for the doctor update call; it has no fields beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserTumorAreaResponse  extends LYHResponse implements Serializable {

}
