/*
 * Request model for /api/patient/calcpndatadetail.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCalcPNDataDetailRequest extends LYHRequest implements Serializable {

	/**
	 * These are primitive longs, so unset times default to 0, unlike the Number fields, which stay
	 * null.
	 */
	public long startTime;
	public long endTime;
	public Number projectId;
	public String province;
	public String city;
	public Number gap;
	public Number needExport;

	public LYHCalcPNDataDetailRequest() {
		this.path = "/api/patient/calcpndatadetail";
	}
}
