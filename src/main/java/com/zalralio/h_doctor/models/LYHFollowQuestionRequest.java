/*
 * Request to follow or unfollow one question by id, sent to the QA follow question path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowQuestionRequest extends LYHRequest implements Serializable {
	public Number questionId;
	public Number actionType; //0->follow   1->unfollow

	public LYHFollowQuestionRequest() {
		super();
		path = "/api/qa/followquestion";
	}
}
