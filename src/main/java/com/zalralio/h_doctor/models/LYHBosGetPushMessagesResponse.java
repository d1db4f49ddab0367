/*
 * Response model with a numeric totalCount and a list of LYHPushMessageInfo entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHBosGetPushMessagesResponse extends LYHResponse implements Serializable {

	public Number totalCount;
	public List<LYHPushMessageInfo> pushMessageInfo;
}
