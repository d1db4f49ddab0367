/*
 * Request model for /api/patient/calcpndatareview that holds only a numeric projectId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCalcPNDataReviewRequest extends LYHRequest implements Serializable {

	public Number projectId;

	public LYHCalcPNDataReviewRequest() {
		this.path = "/api/patient/calcpndatareview";
	}
}
