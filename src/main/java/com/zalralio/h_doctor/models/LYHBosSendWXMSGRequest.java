/*
 * Request model for /api/pub/bossendwxmsg that holds a numeric targetId and targetType plus one
 * LYHBosWxMSGItem.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosSendWXMSGRequest extends LYHRequest implements Serializable {

	public Number targetId;
	public Number targetType;
	public LYHBosWxMSGItem message;

	public LYHBosSendWXMSGRequest() {
		this.path = "/api/pub/bossendwxmsg";
	}
}
