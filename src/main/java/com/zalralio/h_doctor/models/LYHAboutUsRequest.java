/*
 * Request model whose constructor sets the inherited path to /api/pub/aboutus.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAboutUsRequest extends LYHRequest implements Serializable {

	public LYHAboutUsRequest() {
		this.path = "/api/pub/aboutus";
	}
}
