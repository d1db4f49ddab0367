/*
 * Request model for /api/pub/bospushpatientmessage that holds a numeric docId and a cancerType
 * string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosPushPatientMessageRequest extends LYHRequest implements Serializable {

	public Number docId;
	public String cancerType;

	public LYHBosPushPatientMessageRequest() {
		this.path = "/api/pub/bospushpatientmessage";
	}
}
