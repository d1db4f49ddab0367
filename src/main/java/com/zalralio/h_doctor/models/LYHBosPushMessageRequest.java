/*
 * Request model for /api/pub/bospushmessage that carries a list of LYHBosPushMessageItem entries
 * plus content and link strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHBosPushMessageRequest extends LYHRequest implements Serializable {

	public List<LYHBosPushMessageItem> messages;
	public String content;
	public String link;

	public LYHBosPushMessageRequest() {
		this.path = "/api/pub/bospushmessage";
	}
}
