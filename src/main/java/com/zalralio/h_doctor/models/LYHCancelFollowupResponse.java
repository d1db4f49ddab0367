/*
 * Response model that adds no fields to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCancelFollowupResponse extends LYHResponse implements Serializable {
}
