/*
 * Request for a doctor's follow list, with direction and action codes plus a common filter, sent
 * to the user follow list path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowListRequest extends LYHRequest implements Serializable {
	public Number direction; //0-> upper 1->keep
	public Number actionType; //0-> del; 1-add
	public Number doctorId;
	public LYHCommonFilter filter;


	public LYHFollowListRequest() {
		super();
		path = "/api/user/followlist";
	}
}
