/*
 * Paging filter model with boxed pageIdx and pageSize numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentDetailFilter extends LYHCommunicationModel implements Serializable {

	public Number pageIdx;
	public Number pageSize;
}
