/*
 * Request model for /api/user/choicerole that carries only a numeric roleType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHChoiceRoleRequest extends LYHRequest implements Serializable {

	public Number roleType;

	public LYHChoiceRoleRequest() {
		this.path = "/api/user/choicerole";
	}
}
