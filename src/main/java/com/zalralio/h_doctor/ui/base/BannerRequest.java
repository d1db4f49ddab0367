/*
 * Adds one numeric type field to LYHRequest and makes the request Serializable.
 */
package com.zalralio.h_doctor.ui.base;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class BannerRequest extends LYHRequest implements Serializable {
	public Number type;
}
