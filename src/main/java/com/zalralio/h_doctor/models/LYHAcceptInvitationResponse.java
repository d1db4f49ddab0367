/*
 * Response model that adds no fields to LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAcceptInvitationResponse extends LYHResponse implements Serializable {
}
