/*
 * Request model for /api/dt/commitdt that sends a numeric dtId and a list of LYHDTQuestionItem
 * entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommitDtRequest extends LYHRequest implements Serializable {

	public Number dtId;
	public List<LYHDTQuestionItem> questions;

	public LYHCommitDtRequest() {
		this.path = "/api/dt/commitdt";
	}
}
