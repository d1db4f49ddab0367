/*
 * Request model for /api/comment/commentdetail that takes a commentId, an actionType and an
 * LYHCommentDetailFilter for paging.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentDetailRequest extends LYHRequest implements Serializable {

	public Number commentId;
	public Number actionType;
	public LYHCommentDetailFilter filter;

	public LYHCommentDetailRequest() {
		this.path = "/api/comment/commentdetail";
	}
}
