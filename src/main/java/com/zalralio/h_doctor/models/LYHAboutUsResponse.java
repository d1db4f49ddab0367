/*
 * Response model that adds a single detailUrl string, null until populated.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAboutUsResponse extends LYHResponse implements Serializable {

	public String detailUrl;
}
