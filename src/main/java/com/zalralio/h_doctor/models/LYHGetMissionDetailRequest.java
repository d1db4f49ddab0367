/*
 * Request for a mission's detail by id, sent to a path under /mq rather than /api.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMissionDetailRequest extends LYHRequest implements Serializable {
	public LYHGetMissionDetailRequest() {
		this.path = "/mq/mission/getmissiondetail";
	}

	public Number id;  //活动id
}
