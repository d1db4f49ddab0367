/*
 * Request model for /api/pay/bindweixin that holds a single weixinToken string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBindWeixinPayRequest extends LYHRequest implements Serializable {

	public String weixinToken;

	public LYHBindWeixinPayRequest() {
		this.path = "/api/pay/bindweixin";
	}
}
