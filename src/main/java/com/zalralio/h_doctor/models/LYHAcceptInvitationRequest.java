/*
 * Request model that carries inviterAuth and inviteeMobile strings, with its inherited path set to
 * /api/pub/acceptinvitation.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAcceptInvitationRequest extends LYHRequest implements Serializable {

	public String inviterAuth;
	public String inviteeMobile;

	public LYHAcceptInvitationRequest() {
		this.path = "/api/pub/acceptinvitation";
	}
}
