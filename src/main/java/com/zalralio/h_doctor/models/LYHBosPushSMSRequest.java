/*
 * Request model for /api/pub/bospushsms with a list of LYHBosPushMessageItem entries and a content
 * string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHBosPushSMSRequest extends LYHRequest implements Serializable {

	public List<LYHBosPushMessageItem> messages;
	public String content;

	public LYHBosPushSMSRequest() {
		this.path = "/api/pub/bospushsms";
	}
}
