/*
 * Request model for /api/pub/bosgetpushmessages that combines a numeric id with an
 * LYHCommonFilter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosGetPushMessagesRequest extends LYHRequest implements Serializable {

	public Number id;
	public LYHCommonFilter filter;

	public LYHBosGetPushMessagesRequest() {
		this.path = "/api/pub/bosgetpushmessages";
	}
}
