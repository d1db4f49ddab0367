/*
 * Response type for the invite-people call, declaring nothing beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaInvitePeopleResponse extends LYHResponse implements Serializable {
}
