/*
 * Response model that declares no fields beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHClubApplyResponse extends LYHResponse implements Serializable {
}
