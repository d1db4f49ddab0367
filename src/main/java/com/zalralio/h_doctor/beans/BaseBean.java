/*
 * Common Serializable base for beans, with a fixed serialVersionUID.
 */
package com.zalralio.h_doctor.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
