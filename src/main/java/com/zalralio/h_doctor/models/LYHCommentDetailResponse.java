/*
 * Response model whose commentDetailList holds LYHCommentDetailItem entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommentDetailResponse extends LYHResponse implements Serializable {

	public List<LYHCommentDetailItem> commentDetailList;
}
