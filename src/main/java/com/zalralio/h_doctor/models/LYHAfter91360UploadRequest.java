/*
 * Request model for /api/consultation/after91360upload; consultationId is a boxed Number and the
 * other three fields are strings, all null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAfter91360UploadRequest extends LYHRequest implements Serializable {

	public Number consultationId;
	public String fileCode;
	public String partnerCode;
	public String extension;

	public LYHAfter91360UploadRequest() {
		this.path = "/api/consultation/after91360upload";
	}
}
