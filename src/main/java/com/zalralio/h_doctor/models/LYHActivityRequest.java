/*
 * Request model for /api/pub/activity that carries a numeric activityId plus mobile, name, address
 * and verifyCode strings, all null until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHActivityRequest extends LYHRequest implements Serializable {

	public Number activityId;
	public String mobile;
	public String name;
	public String address;
	public String verifyCode;

	public LYHActivityRequest() {
		this.path = "/api/pub/activity";
	}
}
