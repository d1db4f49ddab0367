/*
 * Message query parameters: a query time, a clear query time and an action type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHForWhatMessages extends LYHCommunicationModel implements Serializable {

	public long queryTime;
	public Number clearQueryTime;
	/**
	 * 1.获取通知
	 */
	public Number actionType;
}
