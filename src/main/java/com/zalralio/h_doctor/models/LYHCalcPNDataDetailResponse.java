/*
 * Response model with a list of LYHPNDataDetailItem rows and a filePath string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCalcPNDataDetailResponse extends LYHResponse implements Serializable {

	public List<LYHPNDataDetailItem> items;
	public String filePath;
}
