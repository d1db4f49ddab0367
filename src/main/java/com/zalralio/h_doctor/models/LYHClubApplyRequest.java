/*
 * Request model for /api/org/clubapply that pairs a numeric clubId with an LYHPatientClubApply.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHClubApplyRequest extends LYHRequest implements Serializable {

	public Number clubId;
	public LYHPatientClubApply applyInfo;

	public LYHClubApplyRequest() {
		this.path = "/api/org/clubapply";
	}
}
